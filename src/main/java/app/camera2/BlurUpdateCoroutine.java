/*
 * Pushes the blur parameters held in Compose state into the tilt-shift renderer and then asks the
 * GL view to draw again. The renderer, parameters and view are all read from shared state when the
 * body runs, not when the coroutine is built. Either the renderer or the view may still be null,
 * and each step is skipped on its own.
 */
package app.camera2;


import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import android.opengl.GLSurfaceView;

import no.obmevel.tiltshift.effect.BlurParameters;
import no.obmevel.tiltshift.effect.TiltShiftRenderer;

public final class BlurUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These hold the state objects themselves, so later writes to them are seen by the next run.
     */
    public final MutableState rendererState;
    public final MutableState paramsState;
    public final MutableState viewState;

    public BlurUpdateCoroutine(MutableState rendererState, MutableState paramsState, MutableState viewState, Continuation continuation) {
        super(2, continuation);
        this.rendererState = rendererState;
        this.paramsState = paramsState;
        this.viewState = viewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = paramsState;
        MutableState mutableState2 = viewState;
        return new BlurUpdateCoroutine(rendererState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        BlurUpdateCoroutine coroutine = (BlurUpdateCoroutine) create(object, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TiltShiftRenderer rendererValue = (TiltShiftRenderer) rendererState.getValue();
        if (rendererValue != null) {
            // The parameters value is cast to BlurParameters without a null check; a value of
            // another type fails here with ClassCastException.
            rendererValue.updateParameters((BlurParameters) paramsState.getValue());
        }
        GLSurfaceView viewValue = (GLSurfaceView) viewState.getValue();
        if (viewValue != null) {
            // A redraw is requested even when the renderer is still null, as long as the view
            // exists.
            viewValue.requestRender();
        }
        return Unit.INSTANCE;
    }
}
