package app.callback;

/** Told that a file under a watched folder was modified, created or deleted. */
public interface FileChangeCallback {
    void invoke();
}
