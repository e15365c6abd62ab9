package work

import workspec.StateModel

/** The tokens of the runs in progress, one per work spec generation. */
class WorkTokenStore {
    @JvmField
    val tokens = HashMap<StateModel, WorkToken>()

    fun remove(id: StateModel): WorkToken? = tokens.remove(id)

    /** The token kept for id, made and kept on the first request. */
    fun tokenFor(id: StateModel): WorkToken = tokens.getOrPut(id) { WorkToken(id) }
}
