package androidx.activity

import com.google.common.util.concurrent.ListenableFuture
import app.tasks.LibAccess
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException

/**
 * The action is picked by i, and j is the target, cast to a different type in each branch. A
 * mismatched pair fails with ClassCastException.
 */
class b0_2(
    @JvmField val j: Any?,
    @JvmField val i: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (i) {
            0 -> {
                // OnBackPressedDispatcher's back progress (activity 1.8+): the served activity's
                // callbacks take no progress, so the event is only checked and dropped.
                val backEvent = value as BackEventCompat
            }
            1 -> {
                // OkHttp DiskLruCache's journal writer failed: the cache marks its journal as
                // broken (private hasJournalErrors). The exception itself is not kept.
                val throwable = value as IOException
                LibAccess.set(DiskLruCache::class.java, "hasJournalErrors", j as DiskLruCache, true)
            }
            else -> {
                val throwable = value as Throwable
                (j as ListenableFuture<*>).cancel(false)
            }
        }
    }
}
