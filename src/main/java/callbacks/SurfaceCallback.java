package callbacks;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import app.camera.tiltshift.CameraController;

import core.FrameRequest;
import core.SurfaceSupplier;

import kotlin.jvm.functions.Function0;

/**
 * Kind 5: the preview's surface provider. Answers the camera's surface request with the renderer's
 * SurfaceTexture sized to the requested resolution, and publishes that resolution as the preview
 * size; with no texture yet the request is declined.
 */
public final class SurfaceCallback implements SurfaceSupplier {
	public final int kind;
	public final Object target;

	public SurfaceCallback(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onRequest(FrameRequest request) {
		CameraController controller = (CameraController) this.target;
		// The supplier is read per request, so a texture created after this provider was installed
		// is still used.
		Function0 listener = controller.surfaceTextureSupplier;
		SurfaceTexture texture = listener != null ? (SurfaceTexture) listener.invoke() : null;
		if (texture == null) {
			// The request is declined with nothing retried here; only a later request can get a
			// surface.
			request.willNotProvideSurface();
			return;
		}
		Size resolution = request.resolution;
		// The buffer size is set before the Surface is wrapped and handed over. Frames then arrive
		// at the requested size, for example 1920x1080 into a 1920x1080 buffer.
		texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
		// Publishing the size is what enables the camera screen's shutter.
		controller.previewSizeState.setValue(resolution);
		// The Surface is ours to release once the camera stops using it; the texture stays the
		// renderer's.
		Surface surface = new Surface(texture);
		// The release listener runs on the main executor once the camera is done with this
		// surface.
		request.provideSurface(surface, controller.application.getMainExecutor(), result -> surface.release());
	}
}
