package app.search;

/**
 * Told when the soft keyboard of the search page shows or hides; the files call no member of it.
 */
public interface KeyboardChangeListener {
}
