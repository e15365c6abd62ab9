package apps;

import java.util.ArrayList;
import java.util.List;

/** Keeps the callbacks told of package changes (added, removed, changed, external storage). */
public final class AppChangeMonitor {
    private final ArrayList<Object> callbacks = new ArrayList<>();

    public List<Object> getCallbacks() {
        return callbacks;
    }
}
