/*
 * Abstract zero-argument function-reference base built with arity 0 and null arguments; ARITY
 * repeats that 0.
 */
package work

import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl

abstract class ZeroArityLambda protected constructor() :
    FunctionReferenceImpl(
        0,
        null,
        null,
        null,
        0
    ),
    FunctionN<Any?> {

    companion object {
        const val ARITY: Int = 0
    }
}
