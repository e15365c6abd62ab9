/*
 * A checked exception with only the implicit no-argument constructor and no state.
 */
package app.ads;

public final class AdShowException extends Exception {
}
