// Stand-in for CameraX's SurfaceRequest: the camera asks for a surface of a given resolution; the
// surface provided is streamed into by the stand-in camera device. The lock, transformation and
// isPrimary members belong to CameraX's effect processors (compile only).
package core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

import provider.CameraDevice;

public final class FrameRequest {
	public final Size resolution;
	public final Object lock = new Object();
	public Object transformationListener;
	public Executor listenerExecutor;
	public Transform transformationInfo;
	public boolean isPrimary;
	private final CameraDevice device;

	public FrameRequest(Size resolution, CameraDevice device) {
		this.resolution = resolution;
		this.device = device;
	}

	/** The releaser runs on the executor once the camera no longer uses the surface. */
	public void provideSurface(Surface surface, Executor executor, Consumer releaser) {
		this.device.attachSurface(surface, executor, releaser);
	}

	/** The provider has no surface; the camera then streams nowhere. */
	public void willNotProvideSurface() {
	}
}
