/*
 * Restart lambda that calls one of two composables again with the arguments captured at
 * construction. A switchId of 0 calls the camera control panel, and any other value calls the
 * tilt-shift overlay. The onDone field is loosely typed because the panel takes a no-argument
 * action while the overlay takes a one-argument callback, and each branch casts it to match.
 */
package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import controls.CameraControls;
import controls.TiltShiftOverlayKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import no.obmevel.tiltshift.effect.BlurParameters;

public final class BlurParametersContent implements Function2 {
    public final int switchId;
    public final BlurParameters parameters;
    public final Function1 onParametersChange;
    public final Modifier modifierState;
    /**
     * Changed-bit flags from the original call. invoke ORs in bit 0, Compose's force flag, so e.g.
     * 4 becomes 5 and the restarted call runs its body instead of skipping.
     */
    public final int changedFlags;
    public final Function onDone;

    public BlurParametersContent(BlurParameters params, Function1 lambda, Function callback, Modifier modifiers, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.parameters = params;
        this.onParametersChange = lambda;
        this.onDone = callback;
        this.modifierState = modifiers;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        switch (this.switchId) {
            case 0:
                Composer c = (Composer) composer;
                int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CameraControls.ControlPanel(this.parameters, this.onParametersChange, (Function0) this.onDone, this.modifierState, c, j);
                return Unit.INSTANCE;
            default:
                Composer c2 = (Composer) composer;
                int k = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TiltShiftOverlayKt.TiltShiftOverlay(this.parameters, this.onParametersChange, (Function1) this.onDone, this.modifierState, c2, k);
                return Unit.INSTANCE;
        }
    }
}
