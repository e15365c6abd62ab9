/*
 * Adapts a DecorationUpdateAction into a LiveData Observer, passing each emitted value to its
 * invoke and exposing it as the function delegate.
 */
package app.jalrovik

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: DecorationUpdateAction) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && other is FunctionAdapter && function == other.functionDelegate
    }

    /**
     * Hashes the wrapped function, so observers that are equal share a hash code.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
