// Stand-in for CameraX's CameraInfo holder of a bound camera.
package config;

public final class CameraInfoHolder {
	public final CameraDetails details;

	public CameraInfoHolder(CameraDetails details) {
		this.details = details;
	}
}
