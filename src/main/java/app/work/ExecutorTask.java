/*
 * Bridges a Resolver to a SerialExecutor. When attachCompleter is called, it wraps the stored work
 * states, name, block and live data together with the completer in a LaunchOperationTask. It then
 * queues that task, so the operation runs later on that executor rather than inside
 * attachCompleter.
 */
package app.work;

import androidx.work.impl.utils.SerialExecutor;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import futures.Completer;
import futures.Resolver;

/**
 * A task that hands the operation to {@link SerialExecutor} for execution once a completer is attached.
 */
public final class ExecutorTask implements Resolver {
    public final SerialExecutor activity;
    public final WorkStates states;
    public final String workName;
    public final Function0 workSpec;
    public final MutableLiveData lifecycleOwner;

    public ExecutorTask(SerialExecutor activity, WorkStates states, String workName, Function0 workSpec, MutableLiveData lifecycleOwner) {
        this.activity = activity;
        this.states = states;
        this.workName = workName;
        this.workSpec = workSpec;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        Function0 block = this.workSpec;
        MutableLiveData owner = this.lifecycleOwner;
        WorkStates database = this.states;
        String workerClassName = this.workName;
        LaunchOperationTask task = new LaunchOperationTask(database, workerClassName, block, owner, completer, 0);
        this.activity.execute(task);
        // The returned value is fixed; what carries the work forward is the completer handed to
        // the queued task.
        return Unit.INSTANCE;
    }
}
