/*
 * Load state for a failed load, carrying the ImageResult error that describes it.
 */
package app.camera.tiltshift;

import result.ImageResult;

public final class FailedResult extends LoadState {

    public final ImageResult.Error error;

    public FailedResult(ImageResult.Error error) {
        this.error = error;
    }
}
