package app.hooks;

/** How a pool resets an object given back to it: kind 1 leaves it as it is, any other kind empties the list. */
public final class PoolHooks {
    public final int kind;

    public PoolHooks(int kind) {
        this.kind = kind;
    }
}
