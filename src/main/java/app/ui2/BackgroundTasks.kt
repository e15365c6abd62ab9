/*
 * Runs each Callable asynchronously on one shared Default-dispatcher scope and discards its
 * result; the SupervisorJob keeps one failing task from cancelling the scope or later tasks.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

object BackgroundTasks {

    /**
     * 创建后台任务执行域
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun launchTask(value: Callable<*>) {
        scope.launch(Dispatchers.Default) { value.call() }
    }
}
