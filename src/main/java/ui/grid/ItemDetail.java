/*
 * Mutable record holding four text fields and an integer level.
 */
package ui.grid;

public final class ItemDetail {
    public String note;
    public String summary;
    public String title;
    public String url;
    public int level;
}
