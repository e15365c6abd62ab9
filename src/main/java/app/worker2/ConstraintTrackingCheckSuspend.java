/*
 * Continuation for a suspending call in ConstraintTrackingWorker. On resume it keeps the delivered
 * value in result, sets the top bit of resultLabel and passes itself back to
 * ConstraintTrackingWorker.c. checkState is a slot for a PageChangeCallback.
 */
package app.worker2;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.work.PageChangeCallback;

public final class ConstraintTrackingCheckSuspend extends ContinuationImpl {
    public final ConstraintTrackingWorker worker;
    public PageChangeCallback checkState;
    public Object result;
    public int resultLabel;

    public ConstraintTrackingCheckSuspend(final ConstraintTrackingWorker worker, final ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.c(this.worker, this);
    }
}
