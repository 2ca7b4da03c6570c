package app.camera2;


import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.opengl.GLSurfaceView;
import android.util.Size;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import no.obmevel.tiltshift.effect.TiltShiftRenderer;

/**
 * Passes the camera resolution to the renderer and requests a redraw, once a size is known.
 */
public final class CameraResolutionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState sizeFlow;
    public final MutableState rendererFlow;
    public final MutableState viewFlow;

    public CameraResolutionCoroutine(MutableState sizeFlow, MutableState rendererFlow, MutableState viewFlow, Continuation continuation) {
        super(2, continuation);
        this.sizeFlow = sizeFlow;
        this.rendererFlow = rendererFlow;
        this.viewFlow = viewFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. Each run reads the states' current values.
        return new CameraResolutionCoroutine(sizeFlow, rendererFlow, viewFlow, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        CameraResolutionCoroutine coroutine = (CameraResolutionCoroutine) create((CoroutineScope) object, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State sizeState = sizeFlow;
        // A width of zero or less skips both the renderer update and the redraw.
        if (((Size) sizeState.getValue()).getWidth() > 0) {
            TiltShiftRenderer rendererValue = (TiltShiftRenderer) rendererFlow.getValue();
            // Either the renderer or the view may still be null. Each step is skipped on its own.
            if (rendererValue != null) {
                rendererValue.setCameraResolution(((Size) sizeState.getValue()).getWidth(), ((Size) sizeState.getValue()).getHeight());
            }
            GLSurfaceView viewValue = (GLSurfaceView) viewFlow.getValue();
            if (viewValue != null) {
                viewValue.requestRender();
            }
        }
        return Unit.INSTANCE;
    }
}
