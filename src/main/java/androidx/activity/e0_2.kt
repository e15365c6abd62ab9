/*
 * Builds and registers platform back callbacks for callers that hold the dispatcher and callback
 * as Any: a wraps a function, b registers with a priority and c unregisters. The companion's
 * instance a is the shared entry point.
 */
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class e0_2 {
    fun a(onBackInvoked: Function0<Unit>): OnBackInvokedCallback {
        return d0_2(onBackInvoked, 0)
    }

    /**
     * The casts fail if the arguments are not platform types.
     */
    fun b(dispatcher: Any, priority: Int, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher)
            .registerOnBackInvokedCallback(priority, callback as OnBackInvokedCallback)
    }

    fun c(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher)
            .unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }

    companion object {
        @JvmField
        val a = e0_2()
    }
}
