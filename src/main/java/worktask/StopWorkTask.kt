package worktask

import androidx.work.impl.Processor
import work.WorkToken

/**
 * Stops the run of [token] on [processor]; with [stopInForeground] also a run that is in the
 * foreground. The served processor (work-runtime 2.7.1) takes no stop reason, so [reason] is kept only.
 */
class StopWorkTask(
    @JvmField val processor: Processor,
    @JvmField val token: WorkToken,
    @JvmField val stopInForeground: Boolean,
    @JvmField val reason: Int
) : Runnable {
    override fun run() {
        val id = token.id.workSpecId
        if (stopInForeground) processor.stopForegroundWork(id) else processor.stopWork(id)
    }
}
