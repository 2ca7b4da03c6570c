package app.lifecycle;

import android.opengl.GLSurfaceView;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.camera2.LifecycleEventMapping;

/**
 * Lifecycle observer registered by a DisposableEffect; kind 2 keeps the GL preview in step with the
 * owner: target holds the paused flag, extra the GLSurfaceView, which resumes on ON_RESUME unless
 * paused and pauses on ON_PAUSE.
 */
public final class DisposableEffectObserver implements LifecycleEventObserver {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DisposableEffectObserver(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        GLSurfaceView view = (GLSurfaceView) ((State) this.extra).getValue();
        if (view == null) {
            return;
        }
        switch (LifecycleEventMapping.WhenMappings[event.ordinal()]) {
            case 1:
                if (!((Boolean) ((State) this.target).getValue()).booleanValue()) {
                    view.onResume();
                }
                break;
            case 2:
                view.onPause();
                break;
        }
    }
}
