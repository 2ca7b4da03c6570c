package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import controls.CameraControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes CaptureButton with the same captured arguments it was first
 * called with.
 */
public final class BlurControlsContent implements Function2 {
    public final boolean enabledA;
    public final boolean enabledB;
    public final Function0 onChange;
    public final Modifier modifierState;
    public final int changedFlags;

    public BlurControlsContent(boolean flag1, boolean flag2, Function0 lambda, Modifier modifiers, int changedFlags) {
        this.enabledA = flag1;
        this.enabledB = flag2;
        this.onChange = lambda;
        this.modifierState = modifiers;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        Composer c = (Composer) composer;
        ((Integer) intVal).getClass();
        // Setting bit 1 marks the call as forced so the restarted composable does not skip.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CameraControls.CaptureButton(this.enabledA, this.enabledB, this.onChange, this.modifierState, c, j);
        return Unit.INSTANCE;
    }
}
