/*
 * Runs one of several deferred calls as a Callable, chosen by kind. Kinds 0 to 3 cast target and
 * arg to fixed types and return that call's value. Any other kind treats target as a WorkerResult
 * and arg as a WorkerContext, then settles the stored state of the work spec. In that case it
 * returns true when the work is left to run again, and false when the work is done or failed. The
 * WorkerContext supplies the spec, its id and the DAOs used throughout.
 */
package app.util

import ads_mobile_sdk.bo1
import ads_mobile_sdk.u33
import ads_mobile_sdk.v13
import ads_mobile_sdk.z13
import android.content.Context
import app.ads.SdkException
import app.theme.util.LiveEffectHelper
import androidx.work.Logger
import app.work.Retry
import app.work.Success
import app.work.WorkState
import com.welrovan.os14.launcher.util.MainThreadInitializedObject
import textutil.StringTask
import workdb.StateUpdate
import java.util.concurrent.Callable
import work.FailureResult
import work.RescheduleResult
import work.ResultHolder
import work.WorkerContext
import work.WorkerResult

class WorkRunnable(
    val kind: Int,
    val target: Any,
    val arg: Any
) : Callable<Any?> 
{
    override fun call(): Any? {
        when(kind){
            0->return (target as MainThreadInitializedObject).get(arg as Context)
            1->return (target as bo1).a((arg as u33))
            2->return (target as v13).b((arg as Context))
            3->return (target as z13).c((arg as Context))
            else-> {
            }
        }
        val outcome = target as WorkerResult
        val wrapper = arg as WorkerContext
        var shouldReschedule = true
        val spec = wrapper.workSpec
        val id = wrapper.workSpecId
        val specDao = wrapper.workSpecDao
        // A ResultHolder's result only counts while the stored state is RUNNING. A null or
        // finished state returns false without changing the spec.
        if (outcome is ResultHolder) {
            val result = outcome.result
            val state: WorkState? = specDao.getState(id)
            val progressDao = wrapper.workDatabase.progressDao()
            LiveEffectHelper.performBlocking(progressDao.database, false, true, StringTask(id, 2))
            if(state!=null){
                if (state == WorkState.RUNNING) {
                    // On Success, a periodic spec is reset. A one-time spec is marked SUCCEEDED,
                    // its output data is written, and its dependents are released.
                    if (result is Success) {
                        Logger.get()
                        if(spec.isPeriodic()){
                            wrapper.resetPeriodic()
                        }else{
                            specDao.setState(WorkState.SUCCEEDED, id)
                            val outputData = result.outputData
                            LiveEffectHelper.performBlocking(specDao.database, false, true, StateUpdate(1, outputData, id))
                            val currentTimeMillis = System.currentTimeMillis()
                            val dependencyDao = wrapper.dependencyDao
                            // Each BLOCKED dependent that passes the check moves to ENQUEUED. All
                            // released dependents share the one timestamp taken before the loop.
                            for (s in dependencyDao.getDependents(id) as List<String>) {
                                if (specDao.getState(s) === WorkState.BLOCKED) {
                                    // Only unblock dependents whose prerequisites are all done
                                    if (LiveEffectHelper.performBlocking(dependencyDao.database, true, false, StringTask(s, 1)) as Boolean) {
                                        Logger.get()
                                        specDao.setState(WorkState.ENQUEUED, s)
                                        specDao.setLastEnqueueTime(s, currentTimeMillis)
                                    }
                                }
                            }
                        }
                        shouldReschedule = false
                    } else if (result is Retry) {
                        Logger.get()
                        wrapper.reschedule(-256)
                    } else {
                        Logger.get()
                        if(spec.isPeriodic()){
                            wrapper.resetPeriodic()
                        }else{
                            wrapper.setFailed(result)
                        }
                        shouldReschedule = false
                    }
                    return shouldReschedule
                } else if (!state.isFinished()) {
                    wrapper.reschedule(-512)
                    return shouldReschedule
                }
            }
            shouldReschedule=false
            return shouldReschedule
        }

        if (outcome is FailureResult) {
            wrapper.setFailed((outcome).result)
            shouldReschedule = false
        } else if (outcome is RescheduleResult) {
            val reason =outcome.reason
            // When a stop was requested, the spec is rescheduled with the given reason. Otherwise
            // an unfinished spec goes back to ENQUEUED, with the reason stored and its schedule
            // request time set to -1. A missing or finished spec returns false.
            if (spec.stopRequested == true) {
                Logger.get()
                wrapper.reschedule(reason)
            } else {
                val currentState: WorkState? = specDao.getState(id)
                if (currentState != null && !currentState.isFinished()) {
                    Logger.get()
                    specDao.setState(WorkState.ENQUEUED, id)
                    specDao.setStopReason(reason, id)
                    specDao.setScheduleRequestedAt(id, -1)
                } else {
                    Logger.get()
                    shouldReschedule = false
                }
            }
        } else {
            // Any outcome that is not a ResultHolder, FailureResult or RescheduleResult throws
            // SdkException.
            throw SdkException()
        }
        return shouldReschedule
    }

}
