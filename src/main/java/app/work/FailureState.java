package app.work;

import operation.OperationState;

/** Operation state reported as FAILURE, carrying the cause. */
public final class FailureState extends OperationState {
    public final Throwable failure;

    public FailureState(Throwable failure) {
        this.failure = failure;
    }

    @Override
    public final String toString() {
        // Shows only the cause's message; a null message prints as "null", and a null failure
        // throws here.
        return "FAILURE (" + failure.getMessage() + ")";
    }
}
