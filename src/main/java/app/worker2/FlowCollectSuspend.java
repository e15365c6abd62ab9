/*
 * Continuation bound to one FlowCollector. On resume it records the value, sets the top bit of
 * resultLabel and calls emit on the collector with a null value and itself as the continuation.
 */
package app.worker2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectSuspend extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int resultLabel;

    public FlowCollectSuspend(final FlowCollector collector, final Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
