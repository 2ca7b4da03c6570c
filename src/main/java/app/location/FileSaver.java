package app.location;

import android.app.Application;

import androidx.arch.core.util.Function;

import app.camera.FutureFunction;
import app.camera.Futures;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Two roles: the device-orientation source of the view model (holds the
 * Application whose sensors OrientationListenerRoutine reads), and kind 3, the function wrapper
 * Futures.transformAsync applies to a future's value, giving the result back as a done future.
 */
public final class FileSaver implements FutureFunction {
    /**
     * Each constructor fills only its own role's fields. The Application form leaves kind 0 and
     * target null, and the other leaves application null.
     */
    public final Object application;
    public final int kind;
    public final Object target;

    public FileSaver(Application application) {
        this.application = application;
        this.kind = 0;
        this.target = null;
    }

    public FileSaver(int kind, Object target) {
        this.application = null;
        this.kind = kind;
        this.target = target;
    }

    /** The orientation readings in degrees, 0 first, while collected. */
    public final Flow<Integer> orientations() {
        // callbackFlow is cold, so each collector gets its own OrientationListenerRoutine run,
        // started when collection begins.
        return FlowKt.callbackFlow(new OrientationListenerRoutine(this));
    }

    @Override
    public ListenableFuture apply(Object input) {
        // target must be an androidx Function. It runs synchronously on the calling thread, so an
        // exception it throws leaves apply directly instead of failing the returned future.
        return Futures.immediate(((Function) this.target).apply(input));
    }
}
