// Stand-in for CameraX's camera-system start-up resolver (kind 2): completes with the camera system.
package app.task;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.core.CameraInitializer;

import provider.CameraProvider;

public final class InitializeCallable implements CallbackToFutureAdapter.Resolver {
	public final CameraProvider provider;
	public final int kind;
	public final CameraInitializer cameraSystem;

	public InitializeCallable(CameraProvider provider, int kind, CameraInitializer cameraSystem) {
		this.provider = provider;
		this.kind = kind;
		this.cameraSystem = cameraSystem;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		completer.set(this.cameraSystem);
		return "CameraInitializer-initialize";
	}
}
