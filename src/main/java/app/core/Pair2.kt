package app.core

import java.io.Serializable

/**
 * It is serializable only when both values are. toString gives "(1, x)" for 1 and "x".
 */
public data class Pair2<out A, out B>(
    public val first: A,
    public val second: B
) : Serializable {

    /**
     * Returns string representation of the [Pair2] including its [first] and [second] values.
     */
    public override fun toString(): String = "($first, $second)"
}
