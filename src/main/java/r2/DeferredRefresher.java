package r2;

/** A refresh that is asked for now and run later; refreshPending stays set until it runs (DispatchRunnable kind 12). */
public abstract class DeferredRefresher {
    public boolean refreshPending;

    public abstract void refresh();
}
