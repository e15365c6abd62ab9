package v2

import java.lang.reflect.Method

/** Undoes a listener registration: calls the remove method with the same listener object. */
class ListenerSubscription(val removeMethod: Method, val owner: Any, val listener: Any) {
    fun dispose() {
        removeMethod.invoke(owner, listener)
    }
}
