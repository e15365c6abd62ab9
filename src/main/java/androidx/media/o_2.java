package androidx.media;

/** The control center's control listener (kind 2), kept by the panel while its views live. */
public final class o_2 {
    public final Object target;
    public final int kind;

    public o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
