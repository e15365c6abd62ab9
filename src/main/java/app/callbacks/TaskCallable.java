/*
 * Callable that runs one of several calls, chosen by type. Type 0 returns the target itself as a
 * TaskResult, and type 4 passes the target as a Context to lx2.a. The other types call one method
 * on the target cast to aq2, cn0, k93 or qm0 and return its result. A target of the wrong class
 * fails with ClassCastException when call runs. IOException from a delegated call propagates to
 * the caller.
 */
package app.callbacks;

import ads_mobile_sdk.aq2;
import ads_mobile_sdk.cn0;
import ads_mobile_sdk.k93;
import ads_mobile_sdk.lx2;
import ads_mobile_sdk.qm0;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int type;
    public final Object target;

    public TaskCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.type) {
            case 0:
                return (TaskResult) this.target;
            case 1:
                return ((aq2) this.target).b();
            case 2:
                return ((cn0) this.target).b();
            case 3:
                return ((k93) this.target).d();
            case 4:
                return lx2.a((Context) this.target);
            default:
                return ((qm0) this.target).c();
        }
    }
}
