package app.effect;

/** One effect of a family, chosen by index. */
public final class IndexedEffect extends Effect {
    public final int index;

    public IndexedEffect(int index) {
        this.index = index;
    }
}
