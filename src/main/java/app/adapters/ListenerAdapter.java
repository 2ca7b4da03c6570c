package app.adapters;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Success listener that hands a task's result to the function it wraps (kind 6: the last-location
 * callback of LocationUpdatesRoutine).
 */
public final class ListenerAdapter implements OnSuccessListener {
    public final int kind;
    public final Object listener;

    public ListenerAdapter(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    /**
     * Only the wrapped function runs, whatever the kind; listener must be a Function1 or the cast
     * throws.
     */
    @Override
    public final void onSuccess(Object result) {
        ((Function1) this.listener).invoke(result);
    }
}
