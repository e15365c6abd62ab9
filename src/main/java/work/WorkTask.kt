package work

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable

/**
 * Chooses one of two paths by kind: 0 cancels every pending job by id and then reschedules, and
 * any other value cancels work tag by tag and then reschedules.
 */
class WorkTask(
    val env: WorkManagerImpl,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Cleanup + reschedule.
                // The served 2.7.1 does it all: every WorkManager job is cancelled from the system
                // scheduler (no API 34 namespaced scheduler there), the scheduled marks are reset,
                // then all is rescheduled.
                env.rescheduleEligibleWork()
            }
            else -> {
                // Cancel + reschedule: the served runnable cancels every unfinished work in one
                // transaction (a failing cancel skips rescheduling), then reschedules.
                CancelWorkRunnable.forAll(env).run()
            }
        }
    }
}
