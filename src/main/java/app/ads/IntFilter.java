/*
 * Predicate on a primitive int that avoids boxing the value.
 */
package app.ads;

public interface IntFilter {
    boolean accepts(int value);
}
