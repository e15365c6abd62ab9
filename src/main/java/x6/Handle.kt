package x6

/** An open handle on a resource. */
interface Handle

/** Opens handles. */
interface HandleFactory {
    fun createHandle(i: Int, z: Boolean): Handle
}
