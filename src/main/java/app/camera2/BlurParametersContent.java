package app.camera2;

import B2.Function0;
import B2.Function1;
import B2.Function2;
import controls.CameraControls;
import f0.ComposerImpl;
import no.obmevel.tiltshift.effect.BlurParameters;
import o2.Function;
import o2.Unit;
import r0.Modifier;

/**
 * Restart lambda shared by two composables; switchId 0 re-runs ControlPanel with onDone as a
 * Function0, any other value passes it on as a Function1.
 */
public final class BlurParametersContent implements Function2 {
    public final int switchId;
    public final BlurParameters parameters;
    public final Function1 onParametersChange;
    public final Modifier modifierState;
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
                ComposerImpl c = (ComposerImpl) composer;
                ((Integer) intVal).getClass();
                int j = f0.d_2.R(this.changedFlags | 1);
                CameraControls.ControlPanel(this.parameters, this.onParametersChange, (Function0) this.onDone, this.modifierState, c, j);
                return Unit.INSTANCE;
            default:
                ComposerImpl c2 = (ComposerImpl) composer;
                ((Integer) intVal).getClass();
                int k = f0.d_2.R(this.changedFlags | 1);
                // Here onDone must be a Function1, otherwise the cast throws.
                E2.a.c(this.parameters, this.onParametersChange, (Function1) this.onDone, this.modifierState, c2, k);
                return Unit.INSTANCE;
        }
    }
}
