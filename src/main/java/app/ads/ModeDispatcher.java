package app.ads;

public final class ModeDispatcher implements AsyncActions {
    public final int mode;

    public ModeDispatcher(int i) {
        this.mode = i;
    }

    @Override
    public final Object run(if_.c_2 continuation) {
        // Every mode, including 0, returns ef.l_2.a, so mode never changes the result.
        switch (this.mode) {
            case 0:
                return ef.l_2.a;
            default:
                return ef.l_2.a;
        }
    }

    @Override
    public final Object update(boolean z, if_.c_2 continuation) {
        switch (this.mode) {
            case 0:
                return ef.l_2.a;
            default:
                return ef.l_2.a;
        }
    }

    @Override
    public final Object toggle(boolean z, if_.c_2 continuation) {
        switch (this.mode) {
            case 0:
                return ef.l_2.a;
            default:
                return ef.l_2.a;
        }
    }
}
