package app.dispatch;

import L2.t_2;
import L2.u_2;

import s2.i_2;

/**
 * Handler that accepts every exception and discards it; nothing is logged or rethrown.
 */
public final class SilentExceptionHandler extends s2.a implements u_2 {
    private volatile Object _preHandler;

    public SilentExceptionHandler() {
        super(t_2.I);
        // The field starts out pointing at the handler itself.
        this._preHandler = this;
    }

    // Exceptions are deliberately ignored here.
    @Override
    public void v(Throwable exception, i_2 context) {
    }
}
