package app.preferences;

import app.coroutine.context.AbstractCoroutineContextElement;
import app.coroutine.context.ContextKey;
import app.coroutine.context.CoroutineScopeOwner;

import app.coroutine.exception.CoroutineExceptionHandler;

/**
 * Coroutine handler that swallows every exception, so failures handled here leave no trace.
 */
public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public SilentExceptionHandler(ContextKey contextKey) {
        super(contextKey);
    }

    // Exceptions are intentionally ignored.
    @Override // app.coroutine.exception.CoroutineExceptionHandler
    public final void handleException(CoroutineScopeOwner context, Throwable exception) {
    }
}
