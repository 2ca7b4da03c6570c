package app.camera2;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import app.observers.DisposableEffectObserver;

import app.concurrent.ReleaseRunnable;

import android.opengl.GLSurfaceView;

import androidx.lifecycle.LifecycleOwner;

/**
 * Disposal step that detaches the lifecycle observer and releases the renderer.
 */
public final class CleanupCallback implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final DisposableEffectObserver observer;
    public final MutableState glViewFlow;
    public final MutableState rendererFlow;

    public CleanupCallback(LifecycleOwner lifecycleOwner, DisposableEffectObserver observer, MutableState glViewFlow, MutableState rendererFlow) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.glViewFlow = glViewFlow;
        this.rendererFlow = rendererFlow;
    }

    @Override
    public final void dispose() {
        // The observer is detached before the renderer release is queued.
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
        GLSurfaceView value = (GLSurfaceView) this.glViewFlow.getValue();
        if (value != null) {
            // queueEvent runs the release on the GL rendering thread. With no view, nothing is
            // queued.
            value.queueEvent(new ReleaseRunnable(10, this.rendererFlow));
        }
    }
}
