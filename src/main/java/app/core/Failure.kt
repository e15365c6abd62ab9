/*
 * Wraps a thrown exception as a serializable value that is equal to another when their exceptions
 * are equal.
 */
package app.core

import java.io.Serializable

class Failure(
    @JvmField val exception: Throwable
) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
