package app.support;

/** Hears that a task stopped, and the launcher items it delivers. */
public interface TaskListener {
    void onStopped();
    void updateLauncherItems(Object items);
}
