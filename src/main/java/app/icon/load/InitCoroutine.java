/*
 * A two-argument suspend lambda that, once run in a CoroutineScope, starts five independent
 * collector coroutines for the MainActivity: icon config, sub-config, selection, selected item and
 * pager adapter. A caller invokes it with a scope and a completion. invoke builds a fresh instance
 * through create, which records the scope, and then runs invokeSuspend on that copy. invokeSuspend
 * launches each collector as its own child job and returns Unit at once, without waiting for any
 * of them.
 */
package app.icon.load;

import com.galnerel.edit.studio.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Null until create stores the scope in it; invokeSuspend reads it as the scope to launch
     * into.
     */
    public Object scope;
    public final MainActivity activity;

    public InitCoroutine(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Work happens on a new instance, not this one, so this instance's scope field is left
        // untouched.
        InitCoroutine coroutine = (InitCoroutine) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        InitCoroutine coroutine = new InitCoroutine(activity, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any collector is launched.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        MainActivity activity = this.activity;
        // The default context and start. The collectors run as children of the scope and end when
        // it is cancelled.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> IconConfigCollectorKt.IconConfigCollector(activity, (Continuation) c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SubConfigCollectorKt.SubConfigCollector(activity, (Continuation) c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SelectionCollectorKt.SelectionCollector(activity, (Continuation) c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> SelectedItemCollectorKt.SelectedItemCollector(activity, (Continuation) c));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> PagerAdapterCollectorKt.PagerAdapterCollector(activity, (Continuation) c));
        return Unit.INSTANCE;
    }
}
