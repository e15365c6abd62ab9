package app.icon.load;

import com.galnerel.edit.studio.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coroutine.Builders;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.ResultUtils;
import suspend.SuspendLambda;

/**
 * Startup coroutine that launches the main screen's five collectors in the given scope.
 */
public final class InitCoroutine extends SuspendLambda implements Function2 {

    public Object scope;
    public final MainActivity activity;

    public InitCoroutine(MainActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each start gets a fresh copy bound to its scope. The run's result is discarded and Unit
        // is returned.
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
        // Rethrows if resumed with a failure, before any collector starts.
        ResultUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        MainActivity activity = this.activity;
        // Null context and start with mask 3 take the defaults for both. The collectors run as
        // children of the scope and end when it is cancelled.
        Builders.launch(coroutineScope, null, null, new IconConfigCollector(activity, null), 3);
        Builders.launch(coroutineScope, null, null, new ContentItem(activity, null), 3);
        Builders.launch(coroutineScope, null, null, new SelectionCollector(activity, null), 3);
        Builders.launch(coroutineScope, null, null, new SelectedItemCollector(activity, null), 3);
        Builders.launch(coroutineScope, null, null, new PagerAdapterCollector(activity, null), 3);
        return Unit.INSTANCE;
    }
}
