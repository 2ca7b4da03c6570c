package app.camera2;

/**
 * Turns a pinch scale factor into a zoom ratio relative to the zoom when the gesture began.
 */
public final class ZoomChangeCallback implements B2.c_2 {
    public final boolean disabled;
    public final EditorViewModel viewModel;
    public final f0.U_2 baseZoom;
    public final f0.U_2 minZoom;
    public final f0.U_2 maxZoom;

    public ZoomChangeCallback(boolean z, EditorViewModel editorViewModel, f0.U_2 mutableState, f0.U_2 mutableState2, f0.U_2 mutableState3) {
        this.disabled = z;
        this.viewModel = editorViewModel;
        this.baseZoom = mutableState;
        this.minZoom = mutableState2;
        this.maxZoom = mutableState3;
    }

    @Override
    public final Object i(Object obj) {
        float scale = ((Float) obj).floatValue();
        if (this.disabled) {
            return o2.n_2.a;
        }
        // The result is clamped between min and max zoom, so base 2 with scale 3 and max 5 sets 5.
        this.viewModel.processor.setZoomRatio(A.o_2.k(((Number) this.baseZoom.getValue()).floatValue() * scale, ((Number) this.minZoom.getValue()).floatValue(), ((Number) this.maxZoom.getValue()).floatValue()));
        return o2.n_2.a;
    }
}
