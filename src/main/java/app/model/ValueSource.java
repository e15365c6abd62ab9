package app.model;

/** Gives a value that is loaded anew on every call. */
public interface ValueSource {
    Object load();
}
