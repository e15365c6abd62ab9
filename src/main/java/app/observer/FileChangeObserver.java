package app.observer;

import android.os.FileObserver;

import kotlin.jvm.functions.Function0;

/** Invokes the callback when a file under the watched path is modified, created or deleted. */
public final class FileChangeObserver extends FileObserver {
    public final Function0<?> callback;

    public FileChangeObserver(Function0<?> callback, String path) {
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
