/*
 * Mutable holder for a display label and its selected flag.
 */
package app.view;

public final class ItemState {
    public String label;
    public boolean selected;
}
