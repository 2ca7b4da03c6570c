/*
 * Capture callback holding either empty lists or a handler, a cancellable continuation, an enabled
 * flag and blur parameters. On a capture error it logs the exception and resumes the continuation
 * with a FailedResult carrying a user-facing message and the cause.
 */
package app.camera.tiltshift;

import android.util.Log;

import java.util.ArrayList;

import no.obmevel.tiltshift.effect.BlurParameters;

import camera.CaptureException;

import kotlinx.coroutines.CancellableContinuation;

import result.ImageResult;

/**
 * Capture callback; the no-argument form uses lock and parameters as lists, the other as continuation
 * and parameters.
 */
public final class CaptureCallback {
    public final Object callback;
    public Object lock;
    public Object parameters;
    public boolean enabled;

    public CaptureCallback() {
        this.callback = new Object();
        this.lock = new ArrayList();
        this.parameters = new ArrayList();
        this.enabled = true;
    }

    public CaptureCallback(ImageCaptureHandler imageCaptureHandler, CancellableContinuation cancellableContinuation, boolean z, BlurParameters blurParameters) {
        this.callback = imageCaptureHandler;
        this.lock = cancellableContinuation;
        this.enabled = z;
        this.parameters = blurParameters;
    }

    /**
     * Needs the four-argument constructor, since lock must hold the continuation; with the
     * no-argument form lock is an ArrayList and the cast throws.
     */
    public void onCaptureError(CaptureException exception) {
        Log.e("ImageCaptureHandler", "Image capture failed", exception);
        FailedResult failedResult = new FailedResult(new ImageResult.Error("Failed to capture photo. Please try again.", exception));
        ((CancellableContinuation) this.lock).resumeWith(failedResult);
    }
}
