package app.camera.tiltshift;

import android.graphics.Bitmap;

/**
 * Load state holding both the unprocessed and processed bitmaps.
 */
public final class LoadedBitmaps extends LoadState {

    public final Bitmap original;
    public final Bitmap processed;

    public LoadedBitmaps(Bitmap bitmap, Bitmap bitmap2) {
        this.original = bitmap;
        this.processed = bitmap2;
    }
}
