/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.ads;

public final class EmptyAdsHolder {
}
