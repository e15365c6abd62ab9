/*
 * Continuation for ConstraintsUpdater.update. Resuming records the value, sets the top bit of
 * resultLabel and calls update again with null arguments and this continuation.
 */
package app.worker2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConstraintsUpdateSuspend extends ContinuationImpl {
    public Object result;
    public int resultLabel;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.resultLabel |= Integer.MIN_VALUE;
        return ConstraintsUpdater.update(null, null, this);
    }

    public ConstraintsUpdateSuspend(final Continuation continuation) {
        super(continuation);
    }
}
