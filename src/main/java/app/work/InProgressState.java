package app.work;

import operation.OperationState;

/** Operation state reported as IN_PROGRESS. */
public final class InProgressState extends OperationState {
    /**
     * The fixed text is this state's whole identity; WorkStates keeps one shared instance.
     */
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
