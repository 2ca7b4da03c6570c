/*
 * Restart lambda for ZoomSelector. invoke takes the Composer from its first argument and ignores
 * the second. The captured zoom, range bounds, change callback and modifier are passed back
 * unchanged.
 */
package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import controls.ZoomControlsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the zoom selector composable with the zoom, its range, change callback and modifier on
 * recomposition.
 */
public final class ZoomSelectorContent implements Function2 {
    public final float zoom;
    public final float minZoom;
    public final float maxZoom;
    /**
     * Called by the selector with new values. This class only passes minZoom and maxZoom along and
     * clamps nothing itself.
     */
    public final Function1 onChange;
    public final Modifier modifier;
    public final int flags;

    public ZoomSelectorContent(float zoom, float minZoom, float maxZoom, Function1 onChange, Modifier modifier, int flags) {
        this.zoom = zoom;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.onChange = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Lowest bit set on the captured flags, then updateChangedFlags, as in the other restart
        // lambdas.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function1 function1 = this.onChange;
        Modifier modifier = this.modifier;
        ZoomControlsKt.ZoomSelector(this.zoom, this.minZoom, this.maxZoom, function1, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
