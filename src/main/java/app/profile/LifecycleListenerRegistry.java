/*
 * Lets LifecycleListener2 instances be attached to and detached from a lifecycle source.
 */
package app.profile;

public interface LifecycleListenerRegistry {

    void addListener(LifecycleListener2 listener);

    void removeListener(LifecycleListener2 listener);
}
