package coroutines.internal

/** Markers stored in the links of the concurrent list. */
object ListSymbols {
    /** Stored as the next link of a node that the list was closed after: it has no successor. */
    @JvmField
    val TAIL = Any()
}
