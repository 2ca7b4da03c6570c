/*
 * Gives a zoom readout an accessibility description: a zoom of 2.5 yields "Current zoom: 2.5x". It
 * uses one decimal and the default locale's separator.
 */
package app.camera2;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ZoomLabelSemantics implements Function1 {
    public final float zoom;

    /**
     * The zoom is fixed at construction, so a changed value needs a new instance to change the
     * description.
     */
    public ZoomLabelSemantics(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        SemanticsPropertiesKt.setContentDescription(semantics, String.format("Current zoom: %.1fx", Arrays.copyOf(new Object[]{Float.valueOf(this.zoom)}, 1)));
        return Unit.INSTANCE;
    }
}
