/*
 * Kotlin coroutine body that refreshes a ThemeListAdapter: when it runs, it calls
 * notifyDataSetChanged once and finishes with Unit, without ever suspending.
 */
package app.launcher.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeListAdapter adapter;

    public ThemeRefreshJob(ThemeListAdapter themeListAdapter, Continuation continuation) {
        super(2, continuation);
        this.adapter = themeListAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same adapter and the given continuation;
        // the scope argument is not used.
        return new ThemeRefreshJob(this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeRefreshJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, so the adapter is refreshed only on
        // success.
        ResultKt.throwOnFailure(obj);
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
