/*
 * Pinch-zoom handler. It multiplies the gesture scale by a base zoom held in state, clamps the
 * product to the min and max zoom states, and sends it to the camera controller. When disabled it
 * ignores the gesture.
 */
package app.camera2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ZoomChangeCallback implements Function1 {
    public final boolean disabled;
    public final EditorViewModel viewModel;
    public final MutableState baseZoom;
    public final MutableState minZoom;
    public final MutableState maxZoom;

    public ZoomChangeCallback(boolean disabled, EditorViewModel viewModel, MutableState baseZoom, MutableState minZoom, MutableState maxZoom) {
        this.disabled = disabled;
        this.viewModel = viewModel;
        this.baseZoom = baseZoom;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the disabled check, so a non-Float argument fails even when
        // disabled.
        float scale = ((Float) obj).floatValue();
        if (this.disabled) {
            return Unit.INSTANCE;
        }
        // With base 2.0 and scale 1.5 the request is 3.0; if max is 2.5 it is clamped to 2.5.
        // coerceIn throws IllegalArgumentException if min exceeds max.
        this.viewModel.cameraController.setZoomRatio(RangesKt.coerceIn(((Number) this.baseZoom.getValue()).floatValue() * scale, ((Number) this.minZoom.getValue()).floatValue(), ((Number) this.maxZoom.getValue()).floatValue()));
        return Unit.INSTANCE;
    }
}
