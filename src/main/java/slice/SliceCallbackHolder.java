package slice;

/** Watchdog of a slice callback: the name of the callback it reports when handling times out. */
public final class SliceCallbackHolder {
    public final String callback;

    public SliceCallbackHolder(String callback) {
        this.callback = callback;
    }
}
