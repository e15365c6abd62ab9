package app.profile;

/**
 * Implements LifecycleMonitor with every callback empty, for owners that need no reaction.
 */
public final class EmptyLifecycleListener implements LifecycleMonitor {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
