/*
 * Packs several tasks into one Callable, chosen by kind a and run on two captured objects: b is
 * the target and c the argument. Kind 0 runs callable c while the thread carries the name from
 * supplier b. Kind 1 passes c to cn0.b, and any other kind passes c, cast to x5_2, to f63.b.
 */
package com.google.common.util.concurrent;

import ads_mobile_sdk.cn0;
import ads_mobile_sdk.f63;
import ads_mobile_sdk.x5_2;

import com.google.common.base.Supplier;

import java.util.concurrent.Callable;

public final class j implements Callable {
    public final int a;
    public final Object c;
    public final Object b;

    public j(
            int kind,
            Object target,
            Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }
    @Override
    public final Object call() throws Exception {
        int i = a;
        Object argument = this.c;
        Object target = this.b;
        switch (i) {
            case 0: {
                // Callables.threadRenaming's task: the callable runs under the supplied thread
                // name, and the old name comes back afterwards (a refused rename is skipped).
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                boolean renamed = false;
                try {
                    thread.setName((String) ((Supplier) target).get());
                    // This flag turns true only after setName succeeds, so the finally block never
                    // tries to restore a name that was never changed.
                    renamed = true;
                } catch (SecurityException e) {
                }
                try {
                    return ((Callable) argument).call();
                } finally {
                    if (renamed) {
                        try {
                            thread.setName(oldName);
                        } catch (SecurityException e) {
                        }
                    }
                }
            }
            case 1:
                return ((cn0) target).b(argument);
            default:
                return ((f63) target).b((x5_2) argument);
        }
    }
}
