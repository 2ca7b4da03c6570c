package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import controls.CameraControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Restart lambda that re-runs SliderControl with the captured label, value, range and both
 * formatters.
 */
public final class SliderLabelContent implements Function2 {
    public final String label;
    public final float value;
    public final ClosedFloatingPointRange range;
    public final Function1 formatA;
    public final Function1 formatB;
    public final int changedFlags;

    public SliderLabelContent(String text, float value, ClosedFloatingPointRange range, Function1 format1, Function1 format2, int changedFlags) {
        this.label = text;
        this.value = value;
        this.range = range;
        this.formatA = format1;
        this.formatB = format2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        Composer c = (Composer) composer;
        ((Integer) intVal).getClass();
        // OR-ing 1 forces the restarted composable to recompose instead of skipping.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CameraControls.SliderControl(this.label, this.value, this.range, this.formatA, this.formatB, c, j);
        return Unit.INSTANCE;
    }
}
