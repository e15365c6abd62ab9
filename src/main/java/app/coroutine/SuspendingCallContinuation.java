/*
 * Acts as the saved state of a suspending call to LiveEffectHelper.runInTransactionSuspend,
 * holding its database, action, flag and last result between suspensions. On resume, invokeSuspend
 * stores the value, sets the label's sign bit and calls runInTransactionSuspend again with itself.
 */
package app.coroutine;

import app.theme.util.LiveEffectHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import functions.SuspendAction;

import room.RoomDatabase;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public RoomDatabase database;
    public SuspendAction action;
    public boolean flag;
    public Object result;
    public int label;

    public SuspendingCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return LiveEffectHelper.runInTransactionSuspend(null, false, null, this);
    }
}
