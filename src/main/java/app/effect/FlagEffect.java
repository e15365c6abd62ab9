package app.effect;

/** An effect in one of two directions, chosen by flag. */
public final class FlagEffect extends Effect {
    public final boolean flag;

    public FlagEffect(boolean flag) {
        this.flag = flag;
    }
}
