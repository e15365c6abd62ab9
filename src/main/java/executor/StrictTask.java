package executor;

/** Settings of an executor's worker threads: with preventNetwork, network use on them kills the process. */
public final class StrictTask {
    public final boolean preventNetwork;

    public StrictTask(boolean preventNetwork) {
        this.preventNetwork = preventNetwork;
    }
}
