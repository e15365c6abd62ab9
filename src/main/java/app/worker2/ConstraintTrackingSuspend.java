/*
 * Continuation for a suspending call in ConstraintTrackingWorker. On resume it stores the value in
 * result, sets the top bit of resultLabel and calls ConstraintTrackingWorker.b again with three
 * null arguments and itself.
 */
package app.worker2;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConstraintTrackingSuspend extends ContinuationImpl {
    public final ConstraintTrackingWorker worker;
    public Object result;
    public int resultLabel;

    public ConstraintTrackingSuspend(final ConstraintTrackingWorker worker, final ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.b(this.worker, null, null, null, this);
    }
}
