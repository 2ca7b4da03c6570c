/*
 * Mirrors a paused flag onto the GL view held in Compose state: when paused it pauses the view,
 * otherwise it resumes the view only if the lifecycle owner is currently resumed. A null view
 * makes either branch do nothing, and the flag is fixed per instance.
 */
package app.camera2;


import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import android.opengl.GLSurfaceView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and copied by create, so a changed pause value needs a new
     * coroutine instance.
     */
    public final boolean paused;
    public final LifecycleOwner lifecycleOwner;
    public final MutableState viewState;

    public LifecycleResumeCoroutine(boolean paused, LifecycleOwner lifecycleOwner, MutableState viewState, Continuation continuation) {
        super(2, continuation);
        this.paused = paused;
        this.lifecycleOwner = lifecycleOwner;
        this.viewState = viewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        MutableState mutableState = viewState;
        return new LifecycleResumeCoroutine(paused, lifecycleOwner, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        LifecycleResumeCoroutine coroutine = (LifecycleResumeCoroutine) create(object, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // The body's return value is ignored and invoke always returns Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.paused) {
            GLSurfaceView viewValue = (GLSurfaceView) viewState.getValue();
            if (viewValue != null) {
                // GLSurfaceView.onPause pauses the view's rendering thread.
                viewValue.onPause();
            }
        } else if (this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            GLSurfaceView viewValue2 = (GLSurfaceView) viewState.getValue();
            if (viewValue2 != null) {
                viewValue2.onResume();
            }
        }
        return Unit.INSTANCE;
    }
}
