package app.perf2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Starts the performance sampler.
 * While the owner's lifecycle is active, samples on the IO dispatcher and then
 * waits [interval] seconds before the next run.
 */
public suspend fun startSampler(
    scheduler: LifecycleOwner,
    interval: Float,
    listener: () -> Unit
) {
    suspend fun startSamplerConsumer() {
        while (true) {
            withContext(Dispatchers.IO) {
                listener.invoke()
            }
            // Converts seconds to milliseconds and truncates, so 1.5 gives 1500 ms.
            delay((interval * 1000).toLong())
        }
    }

    // The loop is cancelled when the lifecycle drops below STARTED and relaunched on restart,
    // sampling at once.
    scheduler.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        startSamplerConsumer()
    }
}
