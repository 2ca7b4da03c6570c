/*
 * Runs when a zoom request's future completes and writes the requested ratio into the controller's
 * linear zoom flow only if the future succeeded; a failure is logged as a warning and leaves the
 * flow unchanged.
 */
package app.camera.tiltshift;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.common.util.concurrent.ListenableFuture;

import android.util.Log;

import java.util.concurrent.Future;

public final class ZoomResultTask implements Runnable {
    public final ListenableFuture future;
    public final CameraController controller;
    public final float zoomRatio;

    public ZoomResultTask(ListenableFuture future, CameraController controller, float zoomRatio) {
        this.future = future;
        this.controller = controller;
        this.zoomRatio = zoomRatio;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Future linearZoomFuture = this.future;
        CameraController cameraController = this.controller;
        float linearZoomRatio = this.zoomRatio;
        try {
            // Added as a listener, this task runs after the future is done, so get returns or
            // throws at once; a throw skips the flow update.
            linearZoomFuture.get();
            MutableStateFlow linearZoomState = cameraController.linearZoomState;
            Float fValueOf = Float.valueOf(linearZoomRatio);
            linearZoomState.getClass();
            linearZoomState.setValue(fValueOf);
        } catch (Exception e) {
            Log.w("CameraManager", "Zoom operation failed", e);
        }
    }
}
