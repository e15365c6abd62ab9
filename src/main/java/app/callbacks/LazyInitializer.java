/*
 * Produces one value per selector when invoke runs, for use as a lazy initializer: fresh LiveData,
 * the current time, a reflected beginTransaction method, a main-thread Handler, a sorted plugin
 * list, a CPU count, TRUE, or the loaded ServiceTarget list. Case 4 builds on the lazily resolved
 * thread-session method in SessionReflection, so a null there gives null here.
 */
package app.callbacks;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.core.Failure;
import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import files.FileNameFilter;

import kotlin.jvm.functions.Function0;

import plugins.PluginRegistry;
import plugins.ServiceTarget;

import kotlin.sequences.SequencesKt;

import sqlite.SessionReflection;

import kotlin.ResultKt;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public final class LazyInitializer implements Function0 {

    /**
     * 0 to 8 pick the cases below; any other value falls through to the ServiceTarget list.
     */
    public final int selector;

    public LazyInitializer(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                // The time is taken when invoke runs, not when this initializer is built.
                return Long.valueOf(System.currentTimeMillis());
            case 4:
                // Resolves beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal)
                // on the thread session's type; null when it is not available.
                Method method = null;
                try {
                    // getValue resolves the shared lazy on first use; a null method or a null
                    // return type leaves the result null.
                    Method method2 = (Method) ((Lazy) SessionReflection.threadSessionMethod).getValue();
                    if (method2 != null) {
                        Class returnType = method2.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                    // Reflection errors, such as NoSuchMethodException, are caught below and also
                    // give null.
                    return method;
                } catch (Throwable unused) {
                    return null;
                }
            case 5:
                // Bound to the main looper, so posted work runs on the UI thread whichever thread
                // created the Handler.
                return new Handler(Looper.getMainLooper());
            case 6:
                // Sorts the registry's services with the given comparator; with an empty service
                // list the new empty ArrayList is returned.
                List list = CollectionsKt.sortedWith((Iterable) (List) PluginRegistry.services.getValue(),
                        new androidx.coordinatorlayout.widget.g_2(12));
                ArrayList arrayList = new ArrayList();
                if (list.size() > 0) {
                    list.get(0).getClass();
                    throw new ClassCastException();
                }
                return arrayList;
            case 7:
                // Number of CPU entries under /sys, at least the processors reported by the runtime
                Object cpuCount;
                try {
                    // listFiles gives null when the directory is missing or unreadable, which is
                    // counted as 1, and Math.max keeps the count at least 1.
                    File[] listFiles = new File("/sys/devices/system/cpu/").listFiles(new FileNameFilter(0));
                    cpuCount = Math.max(1, listFiles != null ? listFiles.length : 1);
                } catch (Throwable th) {
                    // A thrown error is stored as a Failure, which the next step maps to 1.
                    cpuCount = ResultKt.createFailure(th);
                }
                // Example: 8 matching entries and 6 runtime processors give 8; a failure with 4
                // runtime processors gives 4.
                return Integer.valueOf(Math.max(((Number) (cpuCount instanceof Failure ? Integer.valueOf(1) : cpuCount)).intValue(),
                        Runtime.getRuntime().availableProcessors()));
            case 8:
                return Boolean.TRUE;
            default:
                ServiceLoader load = ServiceLoader.load(ServiceTarget.class, ServiceTarget.class.getClassLoader());
                return java.util.Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(load.iterator())));
        }
    }
}
