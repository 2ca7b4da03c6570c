/*
 * Passes the camera preview size held in Compose state to the tilt-shift renderer and requests a
 * redraw of the GL view. The whole update runs only once the stored size has a positive width, and
 * the renderer and view are each read from state at run time and skipped while null.
 */
package app.camera2;


import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.opengl.GLSurfaceView;
import android.util.Size;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import no.obmevel.tiltshift.effect.TiltShiftRenderer;

public final class CameraResolutionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must hold a non-null Size, since the body casts and dereferences it without a check.
     */
    public final MutableState previewSizeState;
    public final MutableState rendererState;
    public final MutableState viewState;

    public CameraResolutionCoroutine(MutableState previewSizeState, MutableState rendererState, MutableState viewState, Continuation continuation) {
        super(2, continuation);
        this.previewSizeState = previewSizeState;
        this.rendererState = rendererState;
        this.viewState = viewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraResolutionCoroutine(previewSizeState, rendererState, viewState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object obj) {
        CameraResolutionCoroutine coroutine = (CameraResolutionCoroutine) create(object, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        State sizeState = previewSizeState;
        // A size with width 0 or less, such as 0x0, leaves both renderer and view untouched; the
        // height is not checked.
        if (((Size) sizeState.getValue()).getWidth() > 0) {
            TiltShiftRenderer rendererValue = (TiltShiftRenderer) rendererState.getValue();
            if (rendererValue != null) {
                // Width and height are passed unchanged, so a 1920x1080 preview size reaches the
                // renderer as 1920 and 1080.
                rendererValue.setCameraResolution(((Size) sizeState.getValue()).getWidth(), ((Size) sizeState.getValue()).getHeight());
            }
            GLSurfaceView viewValue = (GLSurfaceView) viewState.getValue();
            if (viewValue != null) {
                // Unlike the renderer call, this runs whenever the width check passed, even if the
                // renderer is null.
                viewValue.requestRender();
            }
        }
        return Unit.INSTANCE;
    }
}
