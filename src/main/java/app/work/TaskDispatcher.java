/*
 * Packs several small callbacks into one class: an int type plus two untyped objects, which each
 * interface method casts and hands to a helper. The type selects the behaviour in attachCompleter,
 * execute and onComplete, while configure, decrypt and isAllowed ignore it. Each type must be
 * paired with the argument types its branch expects, or the casts throw ClassCastException.
 */
package app.work;

import ads_mobile_sdk.c20;
import ads_mobile_sdk.ei1;
import ads_mobile_sdk.fi1;
import ads_mobile_sdk.i5_2;
import ads_mobile_sdk.ko1;
import ads_mobile_sdk.sg2;
import ads_mobile_sdk.vg_2;
import ads_mobile_sdk.yz2;

import android.content.Context;


import app.ads.BuilderCallback;
import app.ads.KeyDecrypter;
import app.ads.PrimitiveKeyManager;
import kotlin.Unit;
import app.pool.SharedResourceHolder;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import concurrency.PendingResult;

import filters.TimeFilter;

import kotlin.jvm.functions.Function0;

import futures.Completer;
import futures.Resolver;
import futures.ResultFuture;

import registry.PackageRegistry;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskDispatcher implements Resolver, SynchronizationGuard.CriticalSection, OnCompleteListener,
        BuilderCallback, KeyDecrypter, TimeFilter {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * No checks happen here; first and second are only cast when a method runs.
     */
    public TaskDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void configure(ei1 depBuilder) {
        fi1.a((fi1) first, (ko1) second, depBuilder);
    }

    @Override
    public Object attachCompleter(Completer resolver) {
        int type = this.type;

        // Type 0 expects an Executor in first and a Function0 in second; any other type expects a
        // Context and an i5_2 spec.
        if (type == 0) {
            // The flag starts false and is shared with the queued task; the listener sets it once
            // the completer's future finishes.
            AtomicBoolean completed = new AtomicBoolean(false);
            // Triggered when resultFuture completes (success, cancellation, or failure)
            Runnable onDoneAction = () -> completed.set(true);
            // The direct executor runs the listener on whichever thread finishes the future.
            Executor listenerMode = com.google.common.util.concurrent.MoreExecutors.directExecutor();
            ResultFuture resultFuture = resolver.future;
            // Without a future no listener is added, and the flag stays false.
            if (resultFuture != null) {
                resultFuture.addListener(onDoneAction, listenerMode);
            }

            // The Runnable pushed to the Executor
            androidx.fragment.app.e_2 runTask = new androidx.fragment.app.e_2(completed, 2, resolver, (Function0) second);

            // Pushes execution to the background thread
            ((Executor) first).execute(runTask);

            return Unit.INSTANCE;
        } else {
            Context context = (Context) first;
            i5_2 spec = (i5_2) second;
            return vg_2.a(context, spec, resolver);
        }
    }

    @Override
    public Object decrypt(ei1 ephemeralData) throws GeneralSecurityException {
        return ((sg2) first).a((PrimitiveKeyManager) second, ephemeralData);
    }

    @Override
    public Object execute() {
        // Types 1 and 2 expect a TransportContext or an Iterable in second; every other type,
        // including 0, treats second as a HashMap.
        switch (type) {
            case 1:
                return Uploader.a((Uploader) first, (TransportContext) second);
            case 2:
                Iterable iterable = (Iterable) second;
                return Uploader.e((Uploader) first, iterable);
            default:
                HashMap map = (HashMap) second;
                return Uploader.h((Uploader) first, map);
        }
    }

    @Override
    public boolean isAllowed(long timestamp) {
        return ((SharedResourceHolder) first).isAllowedAt(timestamp) &&
               ((PackageRegistry) second).isAllowed(timestamp);
    }

    @Override
    public void onComplete(Task task) {
        int type = this.type;

        // Type 4 expects a PendingResult and a c20; any other type expects a yz2 and a
        // TaskCompletionSource.
        if (type == 4) {
            c20.a((PendingResult) first, (c20) second, task);
        }
        else {
           ((yz2) first).a((TaskCompletionSource) second, task);
        }
    }
}
