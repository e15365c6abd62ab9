package work

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import app.platform.JobSchedulerProvider
import app.platform.JobSchedulerUtils
import com.android.customization.model.color.QueryLambda
import db.DbUtils
import work.query.RowCountQuery
import work.tags.WorkCanceller

/**
 * Chooses one of two paths by kind: 0 cancels every pending job by id and then reschedules, and
 * any other value cancels work tag by tag and then reschedules.
 */
class WorkTask(
    val env: WorkEnvironment,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Cleanup + reschedule.
                val tag = JobSchedulerUtils.TAG
                val context = env.context
                // On API 34 and up, the provider's scheduler is cleared first; the per-id pass
                // below still runs on every version.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerProvider.getJobScheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = JobSchedulerUtils.getPendingJobs(context, jobScheduler)
                // A null or empty pending list skips the loop.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info: JobInfo in pendingJobs) {
                        JobSchedulerUtils.cancelJobById(jobScheduler, info.id)
                    }
                }
                val database = env.database
                val dao = database.workSpecDao()
                DbUtils.performBlocking(dao.database, false, true, RowCountQuery(7))
                Rescheduler.schedule(env.config, database, env.scheduler)
            }
            else -> {
                // Cancel + reschedule.
                val database = env.database
                // The tag lookup and all cancellations share one transaction; if a cancel throws,
                // it is ended without the success mark and rescheduling is skipped.
                database.beginTransaction()
                try {
                    val dao = database.workSpecDao()
                    val tags: List<String> = DbUtils.performBlocking(dao.database, true, false, QueryLambda(6))
                    for (tag in tags) {
                        WorkCanceller.cancel(env, tag)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Runs after the transaction has ended, so scheduling follows the completed
                // cancellations.
                Rescheduler.schedule(env.config, env.database, env.scheduler)
            }
        }
    }
}
