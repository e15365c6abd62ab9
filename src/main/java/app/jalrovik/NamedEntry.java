/*
 * Immutable pair of a name and an integer index, set once by the constructor.
 */
package app.jalrovik;

public final class NamedEntry {
    public final String name;
    public final int index;

    public NamedEntry(String str, int i) {
        this.name = str;
        this.index = i;
    }
}
