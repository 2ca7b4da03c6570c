// Stand-in for CameraX's Camera2CameraImpl (compile only: no job of this app reaches it).
package camera2;

import android.util.Log;

import impl.AttachState;

public final class CameraImpl {
	public final AttachState attachState = new AttachState();
	public MeteringSurface meteringRepeating;

	public static String getSurfaceId(MeteringSurface surface) {
		return surface.getClass().getName() + surface.hashCode();
	}

	public void debugLog(String message, Throwable error) {
		Log.d("Camera2CameraImpl", message, error);
	}

	public void updateSessionConfig() {
	}
}
