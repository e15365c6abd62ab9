package app.navigation;

/** Called back on the main thread when a background task ends. */
public interface BackListener {
    void back(String s);
}
