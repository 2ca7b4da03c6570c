// Stand-in for CameraX's CameraInfo: the lens's zoom state as LiveData of camera.ZoomInfo.
package config;

import androidx.lifecycle.LiveData;

public final class CameraDetails {
	private final LiveData zoomState;

	public CameraDetails(LiveData zoomState) {
		this.zoomState = zoomState;
	}

	public LiveData zoomState() {
		return this.zoomState;
	}
}
