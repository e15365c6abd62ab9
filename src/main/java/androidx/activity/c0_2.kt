package androidx.activity

class c0_2(
    @JvmField val j: OnBackPressedDispatcher,
    @JvmField val i: Int
) : Function0<Unit> {
    /**
     * Each call has j update its back-invoked callback state (package-private in this package),
     * and i is not consulted.
     */
    override fun invoke(): Unit {
        j.updateBackInvokedCallbackState()
    }
}
