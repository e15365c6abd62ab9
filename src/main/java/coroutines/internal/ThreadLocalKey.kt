/*
 * Coroutine context key wrapping a ThreadLocal; data-class equality makes keys for one ThreadLocal
 * equal.
 */
package coroutines.internal

import kotlin.coroutines.CoroutineContext

data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element>
