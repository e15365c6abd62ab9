/*
 * Callback implementation with no members of its own at all.
 */
package app.ads;

public final class EmptyCallback implements Callback {
}
