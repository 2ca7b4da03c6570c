/*
 * Restart lambda that calls one of two camera control composables again. Mode 0 calls the
 * last-photo thumbnail with a Bitmap and a click action. Any other mode calls the blur mode toggle
 * with the current BlurMode and a selection callback. bitmapOrMode and callback are cast per
 * branch, so the constructor's caller must match them to mode.
 */
package app.camera2;

import android.graphics.Bitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import controls.CameraControls;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import no.obmevel.tiltshift.effect.BlurMode;

public final class EffectContentLambda implements Function2 {
    public final int mode;
    public final Object bitmapOrMode;
    public final Function callback;
    public final Modifier modifier;
    public final int changedFlags;

    public EffectContentLambda(Object bitmapOrMode, Function callback, Modifier modifier, int changedFlags, int mode) {
        this.mode = mode;
        this.bitmapOrMode = bitmapOrMode;
        this.callback = callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        int i = this.mode;
        Composer c = (Composer) composer;
        switch (i) {
            case 0:
                // Bit 0, Compose's force flag, is ORed in before updateChangedFlags, e.g. flags 2
                // become 3, so the restarted thumbnail does not skip its body.
                int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CameraControls.LastPhotoThumbnail((Bitmap) this.bitmapOrMode, (Function0) this.callback, this.modifier, c, j);
                return Unit.INSTANCE;
            default:
                int k = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CameraControls.BlurModeToggle((BlurMode) this.bitmapOrMode, (Function1) this.callback, this.modifier, c, k);
                return Unit.INSTANCE;
        }
    }
}
