// Stand-in for CameraX's ImageCapture use case: takes a still from the bound lens and delivers it,
// or the failure, to the callback on the given executor.
package camera;

import app.camera.CameraTask;
import app.camera.tiltshift.CaptureCallback;

import config.Options;

import java.util.concurrent.Executor;

import provider.CameraDevice;

import takepicture.TakeRequest;

public final class ImageCapturer {
	public final Options options;
	/** The lens this capture is bound to, set by the provider. */
	public CameraDevice device;

	public ImageCapturer(Options options) {
		this.options = options;
	}

	public void takePicture(Executor executor, CaptureCallback callback) {
		TakeRequest request = new TakeRequest(executor, callback);
		CameraDevice camera = this.device;
		if (camera == null || !camera.open) {
			executor.execute(new CameraTask(request, 26, new CaptureException("Not bound to an open camera")));
			return;
		}
		executor.execute(() -> new CameraTask(request, 27, camera.capture()).run());
	}
}
