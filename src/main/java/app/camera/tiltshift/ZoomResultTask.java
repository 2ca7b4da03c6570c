package app.camera.tiltshift;

import flow.MutableFlowState;

import app.concurrent.ExecutableFuture;

import android.util.Log;

import java.util.concurrent.Future;

/**
 * Runs after a zoom future finishes and publishes the ratio only if it succeeded.
 */
public final class ZoomResultTask implements Runnable {
    public final ExecutableFuture future;
    public final CameraController manager;
    public final float zoomRatio;

    public ZoomResultTask(ExecutableFuture executableFuture, CameraController cameraController, float f) {
        this.future = executableFuture;
        this.manager = cameraController;
        this.zoomRatio = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Future linearZoomFuture = this.future;
        CameraController cameraController = this.manager;
        float linearZoomRatio = this.zoomRatio;
        try {
            // get() rethrows a failed zoom, so a failure skips the state update below.
            linearZoomFuture.get();
            MutableFlowState mutableFlowState = cameraController.linearZoomState;
            Float fValueOf = Float.valueOf(linearZoomRatio);
            mutableFlowState.getClass();
            mutableFlowState.update(null, fValueOf);
        } catch (Exception e) {
            // Failures are only logged; the zoom state keeps its previous value.
            Log.w("CameraManager", "Zoom operation failed", e);
        }
    }
}
