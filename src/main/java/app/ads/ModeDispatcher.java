/*
 * AsyncActions implementation whose run, update and toggle all return kotlin.Unit.INSTANCE at
 * once, never suspending or touching the continuation; mode is only kept in a public final field.
 */
package app.ads;

public final class ModeDispatcher implements AsyncActions {
    public final int mode;

    public ModeDispatcher(int i) {
        this.mode = i;
    }

    @Override
    public final Object run(kotlin.coroutines.Continuation continuation) {
        // Every mode, including 0, returns kotlin.Unit.INSTANCE, so mode never changes the result.
        switch (this.mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object update(boolean z, kotlin.coroutines.Continuation continuation) {
        // The boolean argument is ignored, so update(true, ...) and update(false, ...) behave
        // identically.
        switch (this.mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object toggle(boolean z, kotlin.coroutines.Continuation continuation) {
        // Like update, toggle keeps no state, so repeated calls change nothing.
        switch (this.mode) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
