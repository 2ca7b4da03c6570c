// Stand-in for CameraX's CameraControl zoom: hands the ratio to the stand-in camera device.
package config;

import com.google.common.util.concurrent.ListenableFuture;

import provider.CameraDevice;

public final class ZoomController {
	private final CameraDevice device;

	public ZoomController(CameraDevice device) {
		this.device = device;
	}

	public ListenableFuture setZoomRatio(float ratio) {
		return this.device.setZoomRatio(ratio);
	}
}
