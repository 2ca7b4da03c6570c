/*
 * Continuation for ImageCaptureHandler.blurCaptureAsync: on resume it stores the incoming value in
 * result, sets the sign bit of label, and calls blurCaptureAsync again with null and false
 * arguments and itself, so that method carries on from the fields kept here.
 */
package app.camera.tiltshift;

import android.location.Location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object latitude;
    public Object captured;
    public Location longitude;
    public Object result;
    public int label;

    public final ImageCaptureHandler handler;

    public ProcessContinuation(ImageCaptureHandler imageCaptureHandler, Continuation continuation) {
        super(continuation);
        this.handler = imageCaptureHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.blurCaptureAsync(null, null, null, null, false, this);
    }
}
