/*
 * Callbacks for the start, stop and destroy events of some owning lifecycle.
 */
package app.profile;

public interface LifecycleListener2 {

    void onDestroy();

    void onStart();

    void onStop();
}
