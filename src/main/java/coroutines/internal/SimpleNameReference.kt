package coroutines.internal

// Bound reference that yields the simple class name of its receiver.
class SimpleNameReference(private val receiver: Any) : Function0<String> {
    override fun invoke(): String {
        // Read on each call, so it reflects the receiver's runtime class.
        return receiver.javaClass.simpleName
    }
}
