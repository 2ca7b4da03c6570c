package app.camera2;

import android.graphics.SurfaceTexture;

/**
 * Kind 0 and the default read a Boolean state for accessibility; kind 1 stores a SurfaceTexture
 * into the state.
 */
public final class SurfaceTextureCallback implements B2.c_2 {
    public final int kind;
    public final f0.U_2 state;

    public SurfaceTextureCallback(f0.U_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object i(Object obj) {
        o2.n_2 unit = o2.n_2.a;
        switch (this.kind) {
            case 0:
                U0.h_2 semantics = (U0.h_2) obj;
                C2.i_2.e(semantics, "$this$semantics");
                U0.q_2.e(semantics, ((Boolean) this.state.getValue()).booleanValue() ? "Controls visible" : "Controls hidden");
                return unit;
            case 1:
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                C2.i_2.e(surfaceTexture, "st");
                // Storing the texture here is how the renderer hands its surface to the rest of
                // the UI.
                this.state.setValue(surfaceTexture);
                return unit;
            default:
                U0.h_2 semantics2 = (U0.h_2) obj;
                C2.i_2.e(semantics2, "$this$semantics");
                U0.q_2.c(semantics2, "Apply tilt-shift effect to gallery image");
                // Processing is announced as state only while the flag is true; otherwise only the
                // description is set.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    U0.q_2.e(semantics2, "Processing");
                }
                return unit;
        }
    }
}
