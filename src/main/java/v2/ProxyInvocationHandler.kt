package v2

import app.windowlayout.ConsumerCallback
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Backs a java.util.function.Consumer proxy: accept(value) hands the value, checked to be of
 * the given class, to the callback; equals, hashCode and toString answer for the proxy itself.
 */
class ProxyInvocationHandler(val type: KClass<*>, val callback: ConsumerCallback) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when {
        method.name == "accept" && args?.size == 1 -> callback.accept(type.javaObjectType.cast(args[0])!!)
        method.name == "equals" && args?.size == 1 -> proxy === args[0]
        method.name == "hashCode" && args == null -> System.identityHashCode(callback)
        method.name == "toString" && args == null -> callback.toString()
        else -> throw UnsupportedOperationException("Unexpected method call object:$proxy, method: $method, args: ${args?.toList()}")
    }
}
