/*
 * Final class that declares no members of its own.
 */
package app.ads;

public final class UtilityHolder {
}
