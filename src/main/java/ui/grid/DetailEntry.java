/*
 * Mutable holder pairing an ItemDetail with an integer count.
 */
package ui.grid;

public final class DetailEntry {
    public int count;
    public ItemDetail detail;
}
