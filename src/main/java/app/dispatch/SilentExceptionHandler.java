/*
 * Coroutine context element that registers as the exception handler and ignores every exception it
 * receives.
 */
package app.dispatch;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler;

    public SilentExceptionHandler() {
        // Using CoroutineExceptionHandler.Key makes coroutine machinery find this element when it
        // looks up the context's exception handler.
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    // Exceptions are deliberately ignored here.
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
