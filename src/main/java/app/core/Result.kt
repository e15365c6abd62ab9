package app.core

import java.io.Serializable

/**
 * Inline class whose value is either the success value itself or a Failure wrapper. The only way
 * to tell them apart is the is Failure check.
 */
@JvmInline
public value class Result<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    /**
     * Returns the encapsulated [Throwable] exception if this instance holds a [Failure], or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * Returns `Failure(x)` if this instance holds a [Failure], where `x` is a string representation
     * of the exception, or `Success(v)` otherwise, where `v` is a string representation of the value.
     */
    public override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }
}
