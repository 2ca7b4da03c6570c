package app.camera.tiltshift;

import android.util.Log;

import java.util.ArrayList;

import no.obmevel.tiltshift.effect.BlurParameters;

import camera.CaptureException;

import coroutines.CancellableContinuation;

import errors.ErrorEvent;

/**
 * Capture callback; the no-argument form uses first and second as lists, the other as continuation
 * and parameters.
 */
public final class CaptureCallback {
    public final Object owner;
    public Object first;
    public Object second;
    public boolean active;

    public CaptureCallback() {
        this.owner = new Object();
        this.first = new ArrayList();
        this.second = new ArrayList();
        this.active = true;
    }

    public CaptureCallback(ImageCaptureHandler imageCaptureHandler, CancellableContinuation cancellableContinuation, boolean z, BlurParameters blurParameters) {
        this.owner = imageCaptureHandler;
        this.first = cancellableContinuation;
        this.active = z;
        this.second = blurParameters;
    }

    public void onCaptureError(CaptureException exception) {
        Log.e("ImageCaptureHandler", "Image capture failed", exception);
        // The capture error becomes a FailedResult with a user message instead of an exception.
        FailedResult failedResult = new FailedResult(new ErrorEvent("Failed to capture photo. Please try again.", exception));
        ((CancellableContinuation) this.first).resume(failedResult);
    }
}
