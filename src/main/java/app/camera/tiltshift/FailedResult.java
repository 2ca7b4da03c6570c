package app.camera.tiltshift;

import errors.ErrorEvent;

/**
 * Load state that carries the error event of a failed load.
 */
public final class FailedResult extends LoadState {

    public final ErrorEvent error;

    public FailedResult(ErrorEvent error) {
        this.error = error;
    }
}
