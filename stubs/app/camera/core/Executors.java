// Stand-in for CameraX's CameraXExecutors.
package app.camera.core;

import app.concurrent.ExecutorHolder;

public final class Executors {
	private Executors() {
	}

	/** Runs each task on the calling thread. */
	public static ExecutorHolder cameraExecutor() {
		return ExecutorHolder.INSTANCE;
	}
}
