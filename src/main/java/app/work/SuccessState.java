package app.work;

import operation.OperationState;

/** Operation state reported as SUCCESS. */
public final class SuccessState extends OperationState {
    /**
     * The fixed text is this state's whole identity; WorkStates keeps one shared instance.
     */
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
