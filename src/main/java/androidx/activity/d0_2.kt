package androidx.activity

import android.window.OnBackInvokedCallback

class d0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : OnBackInvokedCallback {
    /**
     * When a is 0, b runs as a function. Any other value calls onBackPressed() of b, an AppCompatDelegateImpl.
     */
    override fun onBackInvoked() {
        when (a) {
            0 -> {
                val onBackInvoked = b as Function0<Unit>
                onBackInvoked.invoke()
            }
            else -> {
                // b is an AppCompatDelegateImpl: its package-private onBackPressed()
                app.tasks.LibAccess.call(Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "onBackPressed", b)
            }
        }
    }
}
