/*
 * Coroutine exception handler registered under the context key passed in; handleException has an
 * empty body, so no exception it gets is logged or rethrown.
 */
package app.preferences;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SilentExceptionHandler(CoroutineContext.Key contextKey) {
        super(contextKey);
    }

    // Exceptions are intentionally ignored.
    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
