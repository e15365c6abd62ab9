/*
 * Final class implementing WindowTag and adding no members.
 */
package app.ads;

public final class WindowMarker implements WindowTag {
}
