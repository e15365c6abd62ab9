package app.colors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundExecutor {

    // Single-thread executor for background work
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // Main thread handler; the instance is not kept
        Handler(Looper.getMainLooper())
    }

    /** Runs the task on the single background thread. */
    @JvmStatic
    fun execute(runnable: Runnable) = executor.execute(runnable)
}
