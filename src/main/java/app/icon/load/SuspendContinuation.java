/*
 * A continuation that, when resumed, stores the result, sets the top bit of resultState and calls
 * its owner's emit again, passing null as the value and itself as the continuation.
 */
package app.icon.load;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final FlowCollector owner;
    public Object result;
    public int resultState;

    public SuspendContinuation(FlowCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultState |= Integer.MIN_VALUE;
        return owner.emit(null,this);

    }
}
