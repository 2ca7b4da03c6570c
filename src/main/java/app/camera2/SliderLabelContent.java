package app.camera2;

import B2.Function1;
import B2.Function2;
import controls.CameraControls;
import f0.ComposerImpl;
import o2.Unit;

/**
 * Restart lambda that re-runs SliderControl with the captured label, value, range and both
 * formatters.
 */
public final class SliderLabelContent implements Function2 {
    public final String label;
    public final float value;
    public final H2.a range;
    public final Function1 formatA;
    public final Function1 formatB;
    public final int changedFlags;

    public SliderLabelContent(String text, float value, H2.a range, Function1 format1, Function1 format2, int changedFlags) {
        this.label = text;
        this.value = value;
        this.range = range;
        this.formatA = format1;
        this.formatB = format2;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        ComposerImpl c = (ComposerImpl) composer;
        ((Integer) intVal).getClass();
        // OR-ing 1 forces the restarted composable to recompose instead of skipping.
        int j = f0.d_2.R(this.changedFlags | 1);
        CameraControls.SliderControl(this.label, this.value, this.range, this.formatA, this.formatB, c, j);
        return Unit.INSTANCE;
    }
}
