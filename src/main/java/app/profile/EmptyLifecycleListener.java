package app.profile;

/**
 * Implements LifecycleListener2 with every callback empty, for owners that need no reaction.
 */
public final class EmptyLifecycleListener implements LifecycleListener2 {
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
