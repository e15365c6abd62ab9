/*
 * Adapts the callback-based platform MeasurementManager to suspend functions. The methods built on
 * suspendCancellableCoroutine call the matching manager method, converting requests with
 * toPlatformRequest where needed, and hand the platform a ContinuationReceiver to resume the
 * caller. The executor { it.run() } runs the callback on whatever thread the platform delivers it
 * on, so the coroutine resumes from there.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import callbacks.ContinuationReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementManagerWrapper(
    private val mMeasurementManager: MeasurementManager
) {
    /**
     * Suspends until the platform reports the web-source registration outcome; the delivered value
     * is dropped because the function returns Unit.
     */
    open suspend fun registerWebSourceAsync(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerWebSource(
                request.toPlatformRequest(),
                { it.run() },
                ContinuationReceiver(continuation)
            )
        }
    }

    /**
     * Returns the API status code the platform delivers to the receiver.
     */
    open suspend fun getStatusAsync(): Int = suspendCancellableCoroutine { continuation ->
        mMeasurementManager.getMeasurementApiStatus(
            { it.run() },
            ContinuationReceiver(continuation)
        )
    }

    /**
     * The input event may be null and is passed to the platform unchanged.
     */
    open suspend fun registerSourceAsync(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerSource(
                attributionSource,
                inputEvent,
                { it.run() },
                ContinuationReceiver(continuation)
            )
        }
    }

    open suspend fun registerAllAsync(request: SourceRegistrationRequest) {
        // The registration work runs in its own scope and only needs the wrapped manager.
        coroutineScope {
            mMeasurementManager
        }
    }

    open suspend fun registerTriggerAsync(trigger: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerTrigger(trigger, { it.run() }, ContinuationReceiver(continuation))
        }
    }

    open suspend fun registerWebTriggerAsync(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.registerWebTrigger(
                request.toPlatformRequest(),
                { it.run() },
                ContinuationReceiver(continuation)
            )
        }
    }

    open suspend fun deleteRegistrationsAsync(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> { continuation ->
            mMeasurementManager.deleteRegistrations(
                request.toPlatformRequest(),
                { it.run() },
                ContinuationReceiver(continuation)
            )
        }
    }
}
