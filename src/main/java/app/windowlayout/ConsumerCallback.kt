package app.windowlayout

/** Receives each value a platform Consumer is given. */
fun interface ConsumerCallback {
    fun accept(value: Any)
}
