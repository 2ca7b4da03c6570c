// Stand-in for CameraX's CameraX instance: the camera system of the application, ready at once.
package app.camera.core;

import android.app.Application;

public final class CameraInitializer {
	public final Application application;

	public CameraInitializer(Application application) {
		this.application = application;
	}
}
