package app.camera.tiltshift;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.common.util.concurrent.ListenableFuture;

import android.util.Log;

import java.util.concurrent.Future;

/**
 * Runs after a zoom future finishes and publishes the ratio only if it succeeded.
 */
public final class ZoomResultTask implements Runnable {
    public final ListenableFuture future;
    public final CameraController manager;
    public final float zoomRatio;

    public ZoomResultTask(ListenableFuture executableFuture, CameraController cameraController, float f) {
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
            MutableStateFlow mutableFlowState = cameraController.linearZoomState;
            Float fValueOf = Float.valueOf(linearZoomRatio);
            mutableFlowState.getClass();
            mutableFlowState.setValue(fValueOf);
        } catch (Exception e) {
            // Failures are only logged; the zoom state keeps its previous value.
            Log.w("CameraManager", "Zoom operation failed", e);
        }
    }
}
