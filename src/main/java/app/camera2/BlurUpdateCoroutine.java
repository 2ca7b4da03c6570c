package app.camera2;


import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import android.opengl.GLSurfaceView;

import no.obmevel.tiltshift.effect.BlurParameters;
import no.obmevel.tiltshift.effect.TiltShiftRenderer;

/**
 * Pushes the current blur parameters to the renderer, then asks the view to redraw.
 */
public final class BlurUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState rendererFlow;
    public final MutableState paramsFlow;
    public final MutableState viewFlow;

    public BlurUpdateCoroutine(MutableState rendererFlow, MutableState paramsFlow, MutableState viewFlow, Continuation continuation) {
        super(2, continuation);
        this.rendererFlow = rendererFlow;
        this.paramsFlow = paramsFlow;
        this.viewFlow = viewFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. Each run reads the states' current values.
        MutableState mutableState = paramsFlow;
        MutableState mutableState2 = viewFlow;
        return new BlurUpdateCoroutine(rendererFlow, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        BlurUpdateCoroutine coroutine = (BlurUpdateCoroutine) create((CoroutineScope) object, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TiltShiftRenderer rendererValue = (TiltShiftRenderer) rendererFlow.getValue();
        // Either the renderer or the view may still be null. Each step is skipped on its own.
        if (rendererValue != null) {
            // Parameters are set before the render request, so the requested frame uses them.
            rendererValue.updateParameters((BlurParameters) paramsFlow.getValue());
        }
        GLSurfaceView viewValue = (GLSurfaceView) viewFlow.getValue();
        if (viewValue != null) {
            viewValue.requestRender();
        }
        return Unit.INSTANCE;
    }
}
