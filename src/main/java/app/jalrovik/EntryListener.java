/*
 * Callback that hands a chosen NamedEntry to whoever implements it.
 */
package app.jalrovik;

public interface EntryListener {
    void onEntryChosen(NamedEntry entry);
}
