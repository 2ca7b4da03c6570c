/*
 * Click action that reports a fixed blur mode to a callback. Index 0 sends LINEAR, and any other
 * index, e.g. 1, sends RADIAL, so one class serves both mode buttons.
 */
package app.camera2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import no.obmevel.tiltshift.effect.BlurMode;

public final class BlurModeSelector implements Function0 {
    public final int modeIndex;
    /**
     * Called once per invocation with the chosen mode; its return value is ignored.
     */
    public final Function1 onModeSelected;

    public BlurModeSelector(int modeIndex, Function1 onModeSelected) {
        this.modeIndex = modeIndex;
        this.onModeSelected = onModeSelected;
    }

    @Override
    public final Object invoke() {
        switch (modeIndex) {
            case 0:
                BlurMode mode = BlurMode.LINEAR;
                onModeSelected.invoke(mode);
                return Unit.INSTANCE;
            default:
                BlurMode mode2 = BlurMode.RADIAL;
                onModeSelected.invoke(mode2);
                return Unit.INSTANCE;
        }
    }
}
