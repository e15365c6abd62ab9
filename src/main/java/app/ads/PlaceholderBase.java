/*
 * Final wk subclass that declares no members of its own.
 */
package app.ads;

public final class PlaceholderBase extends ads_mobile_sdk.wk {
}
