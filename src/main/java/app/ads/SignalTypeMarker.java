/*
 * Final class implementing Placeholder with no members of its own.
 */
package app.ads;

public final class SignalTypeMarker implements Placeholder {
}
