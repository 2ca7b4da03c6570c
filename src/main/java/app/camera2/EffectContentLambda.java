package app.camera2;

import android.graphics.Bitmap;

import B2.Function0;
import B2.Function1;
import B2.Function2;
import controls.CameraControls;
import f0.ComposerImpl;
import no.obmevel.tiltshift.effect.BlurMode;
import o2.Function;
import o2.Unit;
import r0.Modifier;

/**
 * Restart lambda for two composables; mode 0 re-invokes LastPhotoThumbnail with a Bitmap and a
 * Function0, any other mode re-invokes BlurModeToggle with a BlurMode and a Function1.
 */
public final class EffectContentLambda implements Function2 {
    public final int mode;
    public final Object bitmapOrMode;
    public final Function callback;
    public final Modifier blurState;
    public final int changedFlags;

    public EffectContentLambda(Object bitmapOrMode, Function callback, Modifier modifiers, int changedFlags, int mode) {
        this.mode = mode;
        this.bitmapOrMode = bitmapOrMode;
        this.callback = callback;
        this.blurState = modifiers;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, Object intVal) {
        int i = this.mode;
        ComposerImpl c = (ComposerImpl) composer;
        ((Integer) intVal).getClass();
        switch (i) {
            case 0:
                // OR-ing 1 into the captured changed flags forces the re-invoked composable to
                // treat its inputs as needing recomposition.
                int j = f0.d_2.R(this.changedFlags | 1);
                CameraControls.LastPhotoThumbnail((Bitmap) this.bitmapOrMode, (Function0) this.callback, this.blurState, c, j);
                return Unit.INSTANCE;
            default:
                int k = f0.d_2.R(this.changedFlags | 1);
                CameraControls.BlurModeToggle((BlurMode) this.bitmapOrMode, (Function1) this.callback, this.blurState, c, k);
                return Unit.INSTANCE;
        }
    }
}
