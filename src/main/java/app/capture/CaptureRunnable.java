package app.capture;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import app.camera.tiltshift.CameraController;

import com.google.common.util.concurrent.ListenableFuture;

import provider.CameraProvider;

/**
 * Kind 4: once the camera provider's future is done, stores the provider on the controller and binds
 * the use cases to the owner; a failed start is reported in errorState instead.
 */
public final class CaptureRunnable implements Runnable {
	public final CameraController controller;
	public final ListenableFuture future;
	public final LifecycleOwner owner;
	public final int kind;

	public CaptureRunnable(CameraController controller, ListenableFuture future, LifecycleOwner owner, int kind) {
		this.controller = controller;
		this.future = future;
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void run() {
		try {
			// This runs only after the future completes, so get() returns at once. It either
			// yields the provider or throws the start-up failure wrapped in an ExecutionException.
			this.controller.cameraProvider = (CameraProvider) this.future.get();
		} catch (Exception e) {
			Log.e("CameraManager", "Camera provider failed to start", e);
			this.controller.errorState.setValue("Camera could not start. Please try again or restart the app.");
			// Returning here means the use cases are never bound after a failed start.
			return;
		}
		this.controller.bindCameraUseCases(this.owner);
	}
}
