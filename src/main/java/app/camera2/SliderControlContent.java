/*
 * Used as a restart block: when Compose invalidates the slider's scope, it calls invoke with a
 * composer, and invoke replays the call with the stored arguments.
 */
package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import controls.CameraControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Restart lambda that re-runs SliderControl with the captured label, value, range, change
 * callback and formatter.
 */
public final class SliderControlContent implements Function2 {
    public final String label;
    public final float value;
    public final ClosedFloatingPointRange range;
    public final Function1 onValueChange;
    public final Function1 formatter;
    /**
     * The flags from the original call. invoke sets bit 0, Compose's force flag, before
     * updateChangedFlags, so stored flags of 0 are passed as 1 and the slider body runs on
     * restart.
     */
    public final int changedFlags;

    public SliderControlContent(String label, float value, ClosedFloatingPointRange range, Function1 onValueChange, Function1 formatter, int changedFlags) {
        this.label = label;
        this.value = value;
        this.range = range;
        this.onValueChange = onValueChange;
        this.formatter = formatter;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        Composer c = (Composer) composer;
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CameraControls.SliderControl(this.label, this.value, this.range, this.onValueChange, this.formatter, c, j);
        return Unit.INSTANCE;
    }
}
