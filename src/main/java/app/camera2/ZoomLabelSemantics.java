package app.camera2;

import java.util.Arrays;

/**
 * Supplies the accessibility description of the current zoom value.
 */
public final class ZoomLabelSemantics implements B2.c_2 {
    public final float zoom;

    public ZoomLabelSemantics(float f) {
        this.zoom = f;
    }

    @Override
    public final Object i(Object obj) {
        U0.h_2 semantics = (U0.h_2) obj;
        C2.i_2.e(semantics, "$this$semantics");
        // One decimal is kept, so a zoom of 2.35 is announced as 2.3x or 2.4x per rounding.
        U0.q_2.c(semantics, String.format("Current zoom: %.1fx", Arrays.copyOf(new Object[]{Float.valueOf(this.zoom)}, 1)));
        return o2.n_2.a;
    }
}
