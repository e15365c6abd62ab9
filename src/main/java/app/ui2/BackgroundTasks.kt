package app.ui2

import contexts.BackgroundTaskRunner
import coroutine.CoroutineDispatchers
import coroutine.CoroutineUtils
import scheduler.DefaultDispatcher
import scopes.TaskScope
import java.util.concurrent.Callable

object BackgroundTasks {

    /**
     * 创建后台任务执行域
     */
    @JvmField
    val scope: TaskScope = CoroutineUtils.createScope(BackgroundTaskRunner.combine(CoroutineUtils.newJob(), CoroutineDispatchers.DEFAULT))

    /**
     * All tasks share one scope, so they all live under the single job created for it.
     */
    @JvmStatic
    fun launchTask(value: Callable<*>) {
        CoroutineUtils.launch(scope, DefaultDispatcher.instance, null, CallableTask(value,null), 2)
    }
}
