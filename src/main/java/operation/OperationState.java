package operation;

/** The state of a work operation (SUCCESS, IN_PROGRESS or FAILURE); each state names itself in toString. */
public abstract class OperationState {
}
