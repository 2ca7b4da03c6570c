// Stand-in for CameraX's Preview use case: once bound and given a surface provider, it asks that
// provider for a surface of the lens's preview size.
package camera;

import android.os.Handler;
import android.os.Looper;

import app.camera.CameraTask;

import config.PreviewConfig;

import core.FrameRequest;
import core.SurfaceSupplier;

import java.util.concurrent.Executor;

import provider.CameraDevice;

public final class PreviewUseCase {
	/** Runs callbacks on the main thread. */
	public static final Executor DEFAULT_EXECUTOR = command -> new Handler(Looper.getMainLooper()).post(command);
	public final PreviewConfig config;
	public Executor callbackExecutor = DEFAULT_EXECUTOR;
	private CameraDevice device;
	private SurfaceSupplier supplier;

	public PreviewUseCase(PreviewConfig config) {
		this.config = config;
	}

	/** Called by the provider when a lens is opened for this preview. */
	public void attach(CameraDevice device) {
		this.device = device;
		requestSurface();
	}

	public void setSurfaceCallback(SurfaceSupplier supplier) {
		this.supplier = supplier;
		requestSurface();
	}

	private void requestSurface() {
		if (this.device != null && this.supplier != null) {
			this.callbackExecutor.execute(new CameraTask(this.supplier, 21, new FrameRequest(this.device.previewSize, this.device)));
		}
	}
}
