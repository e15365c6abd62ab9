/*
 * Supplies one dependency each time invoke runs, chosen by the selector given at construction:
 * empty or false LiveData, a reflected SQLite method, a single-thread executor, a performance
 * reporter, a sized disk cache, or the loaded ServiceExtension list. Each call builds a new
 * object, so any sharing depends on the lazy wrapper that holds this factory.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.os.StatFs;

import androidx.lifecycle.MutableLiveData;

import app.perf2.PerformanceReporter;

import cache.DiskCacheStore;

import kotlin.jvm.functions.Function0;

import plugins.ServiceExtension;

import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import okio.FileSystem;
import okio.Path;


import java.io.File;
import java.lang.reflect.Method;
import java.util.ServiceLoader;
import java.util.concurrent.Executors;

public final class DependencyFactory implements Function0 {

    /**
     * 0 to 5 pick the cases below; any other value yields the ServiceExtension list.
     */
    public final int selector;

    public DependencyFactory(int i) {
        selector = i;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData(Boolean.FALSE);
            case 2:
                Method method = null;
                try {
                    // Any failure, such as a missing method or refused access, leaves method null,
                    // so callers must handle a null result.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 3:
                return Executors.newSingleThreadExecutor();
            case 4:
                return new PerformanceReporter(null);
            case 5:
                FileSystem fileStore = FileSystem.SYSTEM;
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                // 10 MB default, kept when creating the directory or querying StatFs throws.
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    long blockCountLong = statFs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB
                    maxSize = RangesKt.coerceIn((long) (0.02d * (statFs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                } catch (Exception unused2) {
                }
                return new DiskCacheStore(fileStore, directory, maxSize);
            default:
                ServiceLoader load = ServiceLoader.load(ServiceExtension.class, ServiceExtension.class.getClassLoader());
                // The loader's iterator is drained into a list and wrapped read-only, so providers
                // are instantiated on every call.
                return java.util.Collections.unmodifiableList(SequencesKt.toList(SequencesKt.asSequence(load.iterator())));
        }
    }
}
