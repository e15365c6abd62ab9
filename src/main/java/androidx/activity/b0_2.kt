package androidx.activity

import com.google.common.util.concurrent.ListenableFuture
import connection.HttpConnection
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
                val backEvent = value as BackEventCompat
                val dispatcher = j as l0_2
                var callback = dispatcher.c
                if (callback == null) {
                    // Fall back to the last enabled callback that was added
                    val q = dispatcher.b
                    // Walks from the end so the most recently added enabled entry wins. If none is
                    // enabled, callback stays null and no progress is delivered.
                    val listIterator = q.listIterator(q.size)
                    while (listIterator.hasPrevious()) {
                        val last = listIterator.previous() as a0_2
                        if (last.isEnabled) {
                            callback = last
                            break
                        }
                    }
                }
                callback?.handleOnBackProgressed(backEvent)
            }
            1 -> {
                // The cast only checks the argument's type. The exception itself is not kept.
                val throwable = value as IOException
                (j as HttpConnection).failed = true
            }
            else -> {
                val throwable = value as Throwable
                (j as ListenableFuture<*>).cancel(false)
            }
        }
    }
}
