/*
 * Restart lambda for two button-like composables. A switchId of 0 replays the mode button with a
 * String label, and any other value replays the zoom chip with a ZoomPreset. Both get the stored
 * selected flag and click action. value is cast per branch, so it must match switchId.
 */
package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import controls.CameraControls;
import controls.ZoomControlsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringOrZoomContent implements Function2 {
    public final int switchId;
    public final Object value;
    public final boolean flag;
    public final Function0 onClick;
    public final int changedFlags;

    public StringOrZoomContent(Object obj, boolean flag, Function0 lambda, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.value = obj;
        this.flag = flag;
        this.onClick = lambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        int i = this.switchId;
        Composer c = (Composer) composer;
        switch (i) {
            case 0:
                // Bit 0 is forced on before updateChangedFlags, e.g. flags 4 become 5, so the
                // restarted button runs its body.
                int k = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CameraControls.ModeButton((String) this.value, this.flag, this.onClick, c, k);
                return Unit.INSTANCE;
            default:
                int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ZoomControlsKt.ZoomChip((ZoomPreset) this.value, this.flag, this.onClick, c, j);
                return Unit.INSTANCE;
        }
    }
}
