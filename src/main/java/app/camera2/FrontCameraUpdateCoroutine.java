/*
 * Copies the front-camera flag from Compose state into the tilt-shift renderer and asks the GL
 * view to draw again. The renderer, flag and view are read from shared state when the body runs,
 * and a null renderer or view only skips its own step.
 */
package app.camera2;


import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import android.opengl.GLSurfaceView;

import no.obmevel.tiltshift.effect.TiltShiftRenderer;

public final class FrontCameraUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState rendererState;
    /**
     * Expected to hold a Boolean; the body casts its value without a null check.
     */
    public final MutableState frontCameraState;
    public final MutableState viewState;

    public FrontCameraUpdateCoroutine(MutableState rendererState, MutableState frontCameraState, MutableState viewState, Continuation continuation) {
        super(2, continuation);
        this.rendererState = rendererState;
        this.frontCameraState = frontCameraState;
        this.viewState = viewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = frontCameraState;
        MutableState mutableState2 = viewState;
        // A fresh instance bound to the new continuation shares the same three state objects, so
        // it sees their current values.
        return new FrontCameraUpdateCoroutine(rendererState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        FrontCameraUpdateCoroutine coroutine = (FrontCameraUpdateCoroutine) create(object, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // The body's return value is ignored and invoke always returns Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TiltShiftRenderer rendererValue = (TiltShiftRenderer) rendererState.getValue();
        if (rendererValue != null) {
            // A non-Boolean value in frontCameraState fails here with ClassCastException.
            rendererValue.setFrontCamera((Boolean) frontCameraState.getValue());
        }
        GLSurfaceView viewValue = (GLSurfaceView) viewState.getValue();
        if (viewValue != null) {
            // A redraw is requested even when no renderer exists yet, as long as the view is
            // present.
            viewValue.requestRender();
        }
        return Unit.INSTANCE;
    }
}
