/*
 * Coroutine body run with a ConstraintsState argument. create ignores that argument and copies
 * config into a new instance, and invoke runs invokeSuspend directly and returns Unit. The body
 * rethrows a failed resume result, reads ConstraintsUpdater.TAG, fetches the work Logger and
 * converts config to a string, all without suspending.
 */
package app.worker2;

import app.constraints.ConstraintsState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.state.StateSource;
import kotlin.ResultKt;
import androidx.work.Logger;

import java.util.Objects;

public final class TrackerLogAction extends SuspendLambda implements Function2 {
    public final StateSource config;

    public TrackerLogAction(final StateSource config, final Continuation continuation) {
        super(2, continuation);
        this.config = config;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new TrackerLogAction(this.config, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The ConstraintsState cast checks the argument's type, but the state itself is not kept.
        final TrackerLogAction trackerLogAction = (TrackerLogAction) this.create((ConstraintsState) o, (Continuation) o2);
        final Unit instance = Unit.INSTANCE;
        trackerLogAction.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(o);
        final String tag = ConstraintsUpdater.TAG;
        final Logger value = Logger.get();
        final StateSource config = this.config;
        Objects.toString(config);
        // Throws NullPointerException when Logger.get() returns null.
        value.getClass();
        return Unit.INSTANCE;
    }
}
