/*
 * Computes a value once, on first read. It uses double-checked locking, so later reads return
 * without taking the lock.
 */
package app.core

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * Volatile makes a value written inside the lock visible to threads that read it outside the
     * lock.
     */
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE
    // Monitor guarding initialization
    private val lock = this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }
            // The value is checked again under the lock because another thread may have set it
            // while this one waited.
            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // The initializer is dropped only after it succeeds. If it throws, the value
                    // stays unset and the next read runs it again.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    /**
     * This reads the field first, so printing never triggers initialization.
     */
    override fun toString(): String = if (_value !== UNINITIALIZED_VALUE) value.toString() else "Lazy value not initialized yet."
}
