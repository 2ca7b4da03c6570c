/*
 * Tears down a composable's lifecycle hookup when it is disposed: it detaches the lifecycle
 * observer and, if a GL view exists, queues a ReleaseRunnable carrying the renderer state onto
 * that view's GL thread.
 */
package app.camera2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.observers.DisposableEffectObserver;

import app.concurrent.ReleaseRunnable;

import android.opengl.GLSurfaceView;

import androidx.lifecycle.LifecycleOwner;

public final class CleanupCallback implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final DisposableEffectObserver observer;
    public final MutableState glViewState;
    public final MutableState rendererState;

    public CleanupCallback(LifecycleOwner lifecycleOwner, DisposableEffectObserver observer, MutableState glViewState, MutableState rendererState) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.glViewState = glViewState;
        this.rendererState = rendererState;
    }

    @Override
    public final void dispose() {
        // The observer is removed first so no further lifecycle events reach it during teardown.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
        GLSurfaceView value = (GLSurfaceView) this.glViewState.getValue();
        if (value != null) {
            // queueEvent runs the runnable on the view's rendering thread; when the view is null
            // nothing is queued and the renderer state is left as it is.
            value.queueEvent(new ReleaseRunnable(10, this.rendererState));
        }
    }
}
