// Stand-in for CameraX's CameraControl of a bound camera.
package usecase;

public final class CameraControls {
	public final Object zoomController;

	public CameraControls(Object zoomController) {
		this.zoomController = zoomController;
	}
}
