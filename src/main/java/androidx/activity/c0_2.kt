package androidx.activity

class c0_2(
    @JvmField val j: l0_2,
    @JvmField val i: Int
) : Function0<Unit> {
    /**
     * Each call forwards to j.c(), and i is not consulted.
     */
    override fun invoke(): Unit {
        j.c()
    }
}
