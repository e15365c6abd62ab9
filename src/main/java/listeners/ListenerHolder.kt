package listeners

/** Listeners kept on a view under a tag, released when the view's container lets it go. */
class ListenerHolder {
    val listeners = ArrayList<Listener>()

    fun interface Listener {
        fun release()
    }
}
