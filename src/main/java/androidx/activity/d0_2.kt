package androidx.activity

import android.window.OnBackInvokedCallback

class d0_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : OnBackInvokedCallback {
    /**
     * When a is 0, b runs as a function. Any other value casts b to m0 and calls F().
     */
    override fun onBackInvoked() {
        when (a) {
            0 -> {
                val onBackInvoked = b as Function0<Unit>
                onBackInvoked.invoke()
            }
            else -> {
                val appCompatDelegateImpl =
                    b as androidx.appcompat.app.m0
                appCompatDelegateImpl.F()
            }
        }
    }
}
