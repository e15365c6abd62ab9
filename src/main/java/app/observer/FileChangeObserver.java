package app.observer;

import android.os.FileObserver;

import app.callback.FileChangeCallback;

/** Invokes the callback when a file under the watched path is modified, created or deleted. */
public final class FileChangeObserver extends FileObserver {
    public final FileChangeCallback callback;

    public FileChangeObserver(FileChangeCallback callback, String path) {
        // 4095 = FileObserver.ALL_EVENTS
        super(path, 4095);
        this.callback = callback;
    }

    @Override
    public final void onEvent(int event, String path) {
        // 256 equals FileObserver.CREATE. Events are matched exactly, so an event value carrying
        // any extra bit does not trigger the callback.
        if (event == FileObserver.MODIFY || event == 256 || event == FileObserver.DELETE) {
            callback.invoke();
        }
    }
}
