package app.work;

/** Holds the shared operation state instances. */
public final class WorkStates {

    /**
     * Created once when the class loads, so there is one instance per state for the whole process.
     */
    public static final SuccessState successState = new SuccessState();
    public static final InProgressState inProgressState = new InProgressState();

}
