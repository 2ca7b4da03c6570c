/*
 * Function1 bound to one MutableState, whose value type depends on kind. Kind 0 reads it as a
 * Boolean to describe whether controls are visible. Kind 1 stores a SurfaceTexture into it, which
 * is the kind GlSurfaceFactory hands to its renderer. Any other kind labels the gallery apply
 * action and reads the Boolean to mark that action as processing.
 */
package app.camera2;

import android.graphics.SurfaceTexture;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceTextureCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public SurfaceTextureCallback(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Reads the state at the moment the semantics block runs; a non-Boolean value
                // fails the cast.
                SemanticsPropertiesKt.setStateDescription(semantics, ((Boolean) this.state.getValue()).booleanValue() ? "Controls visible" : "Controls hidden");
                return unit;
            case 1:
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                // A null SurfaceTexture is rejected here before it can reach the state.
                Intrinsics.checkNotNullParameter(surfaceTexture, "st");
                this.state.setValue(surfaceTexture);
                return unit;
            default:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(semantics2, "Apply tilt-shift effect to gallery image");
                // When the flag is false no state description is set, so only the action label is
                // exposed.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    SemanticsPropertiesKt.setStateDescription(semantics2, "Processing");
                }
                return unit;
        }
    }
}
