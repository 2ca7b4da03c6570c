// Stand-in for CameraX's TakePictureRequest: where and to whom a capture's result is delivered.
package takepicture;

import app.camera.tiltshift.CaptureCallback;

import java.util.concurrent.Executor;

public final class TakeRequest {
	public final Executor executor;
	public final CaptureCallback callback;

	public TakeRequest(Executor executor, CaptureCallback callback) {
		this.executor = executor;
		this.callback = callback;
	}
}
