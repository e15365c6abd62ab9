package app.work;

import androidx.lifecycle.MutableLiveData;

import futures.Completer;

import kotlin.jvm.functions.Function0;

/**
 * One launched operation (kind 0, the only one): the block runs under the label, then SUCCESS, or
 * the failure, goes to the live state and completes the completer.
 */
public final class LaunchOperationTask implements Runnable {
    public final WorkStates states;
    public final String label;
    public final Function0 block;
    public final MutableLiveData state;
    public final Completer completer;
    public final int kind;

    public LaunchOperationTask(WorkStates states, String label, Function0 block, MutableLiveData state, Completer completer, int kind) {
        this.states = states;
        this.label = label;
        this.block = block;
        this.state = state;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            block.invoke();
            state.postValue(WorkStates.successState);
            completer.set(WorkStates.successState);
        } catch (Throwable t) {
            state.postValue(new FailureState(t));
            completer.setException(t);
        }
    }
}
