package androidx.media;

/** The control center's control listener (kind 2), kept by the panel while its views live. */
public final class ControlCenterControlListener {
    public final Object target;
    public final int kind;

    public ControlCenterControlListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
