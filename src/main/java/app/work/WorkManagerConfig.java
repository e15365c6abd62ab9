package app.work;

import android.os.Build;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import tasks.BackgroundTaskRunner;

import java.util.concurrent.ExecutorService;

import launcher.dispatch.ActionDispatcher;

/** Configuration values for the work environment. */
public final class WorkManagerConfig {

    /** The minimum number of jobs. */
    public final int minJobs = 4;
    /** The maximum number of jobs; effectively unbounded. */
    public final int maxJobs = Integer.MAX_VALUE;

    /** The job scheduler limit: 10 on API 23 devices, 20 on all others. */
    public final int jobLimit = Build.VERSION.SDK_INT == Build.VERSION_CODES.M ? 10 : 20;

    /** The batch size. */
    public final int batchSize = 8;

    /** Whether the environment is enabled or not */
    public final boolean enabled = true;

    /**
     * WorkStates holds only static instances, so every config's states reaches the same
     * SuccessState and InProgressState.
     */
    public final WorkStates states;
    public final ExecutorService ioExecutor;
    public final CoroutineDispatcher dispatcher;
    public final ExecutorService backgroundExecutor;
    public final TaskRunner taskRunner;
    public final DefaultScheduler2 scheduler;
    public final TaskRunner runner;
    public final ActionDispatcher actionDispatcher;

    /**
     * Builds everything eagerly, so each config creates two new executors from
     * BackgroundTaskRunner.
     */
    public WorkManagerConfig(TaskRunner taskRunner) {
        // The boolean is the only difference between ioExecutor and backgroundExecutor.
        this.ioExecutor = BackgroundTaskRunner.createExecutor(false);
        this.dispatcher = Dispatchers.getDefault();
        this.backgroundExecutor = BackgroundTaskRunner.createExecutor(true);
        this.taskRunner = taskRunner;
        this.scheduler = DefaultScheduler2.instance;
        this.runner = TaskRunner.DEFAULT;
        this.actionDispatcher = new ActionDispatcher(19);
        states = new WorkStates();
    }

}
