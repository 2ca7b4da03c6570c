/*
 * Runs the capture button composable again when Compose restarts its scope, passing the processing
 * and enabled flags, click handler and modifier stored at construction.
 */
package app.camera2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import controls.CameraControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart onClick that recomposes CaptureButton with the same captured arguments it was first
 * called with.
 */
public final class CaptureButtonContent implements Function2 {
    public final boolean processing;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The original changed flags. invoke sets bit 0, the force flag, before updateChangedFlags, so
     * a stored 6 is sent as 7 and the button body is not skipped on restart.
     */
    public final int changedFlags;

    public CaptureButtonContent(boolean processing, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags) {
        this.processing = processing;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        Composer c = (Composer) composer;
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CameraControls.CaptureButton(this.processing, this.enabled, this.onClick, this.modifier, c, j);
        return Unit.INSTANCE;
    }
}
