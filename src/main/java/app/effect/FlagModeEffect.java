package app.effect;

/** An effect in one of two directions (flag), in one of its modes. */
public final class FlagModeEffect extends Effect {
    public final boolean flag;
    public final int mode;

    public FlagModeEffect(boolean flag, int mode) {
        this.flag = flag;
        this.mode = mode;
    }
}
