// Stand-in for CameraX's ProcessCameraProvider: the process-wide handle on the
// stand-in camera device; binds one lens to a lifecycle owner with a preview and a capture use case.
package provider;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import camera.ImageCapturer;
import camera.LensSelector;
import camera.PreviewUseCase;

import com.google.common.util.concurrent.ListenableFuture;

public final class CameraProvider {
	public static final CameraProvider instance = new CameraProvider();
	public final Object lock = new Object();
	/** The camera system's start-up future, made once. */
	public ListenableFuture initializeFuture;
	/** The application, set each time the start-up future is mapped to this provider. */
	public Context context;
	private CameraDevice device;

	/** Opens the selected lens for the owner; the CAMERA permission is checked here, at once. */
	public BoundCamera bind(LifecycleOwner owner, LensSelector selector, PreviewUseCase preview, ImageCapturer capture) {
		if (this.context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			throw new SecurityException("Lacking the CAMERA permission");
		}
		if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
			throw new IllegalArgumentException("Cannot bind a camera to a destroyed lifecycle");
		}
		unbindAll();
		CameraDevice opened = new CameraDevice(selector, owner);
		this.device = opened;
		capture.device = opened;
		preview.attach(opened);
		return new BoundCamera(opened);
	}

	/** Closes the open lens; its preview surface is handed back and captures fail from now on. */
	public void unbindAll() {
		if (this.device != null) {
			this.device.close();
			this.device = null;
		}
	}
}
