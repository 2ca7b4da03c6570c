/*
 * Restart lambda for ZoomReadout. Compose passes a Composer and an int that is ignored. The
 * readout is re-run with the zoom and modifier fixed when this object was made, so a new zoom
 * value requires a new instance.
 */
package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import controls.ZoomControlsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the zoom readout composable with its captured arguments during recomposition.
 */
public final class ZoomReadoutContent implements Function2 {
    public final float zoom;
    public final Modifier modifier;
    public final int flags;

    public ZoomReadoutContent(float zoom, Modifier modifier, int flags) {
        this.zoom = zoom;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured flags get their lowest bit set and go through updateChangedFlags before
        // being handed to ZoomReadout with the Composer.
        ZoomControlsKt.ZoomReadout(this.zoom, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
