package workspec

/** A work spec's id together with its generation (each update of the spec starts a new generation). */
data class StateModel(@JvmField val workSpecId: String, @JvmField val generation: Int)
