package app.camera2;

import B2.Function0;
import B2.Function2;
import controls.CameraControls;
import f0.ComposerImpl;
import o2.Unit;
import r0.Modifier;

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
        ComposerImpl c = (ComposerImpl) composer;
        ((Integer) intVal).getClass();
        // Setting bit 1 marks the call as forced so the restarted composable does not skip.
        int j = f0.d_2.R(this.changedFlags | 1);
        CameraControls.CaptureButton(this.enabledA, this.enabledB, this.onChange, this.modifierState, c, j);
        return Unit.INSTANCE;
    }
}
