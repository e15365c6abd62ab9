package app.effect;

/** One effect of a family, chosen by type. */
public final class TypedEffect extends Effect {
    public final int type;

    public TypedEffect(int type) {
        this.type = type;
    }
}
