/*
 * Load state for a successful load, holding the original bitmap and its processed version
 * together.
 */
package app.camera.tiltshift;

import android.graphics.Bitmap;

public final class LoadedBitmaps extends LoadState {

    public final Bitmap original;
    public final Bitmap processed;

    public LoadedBitmaps(Bitmap original, Bitmap processed) {
        this.original = original;
        this.processed = processed;
    }
}
