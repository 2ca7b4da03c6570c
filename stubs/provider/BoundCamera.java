// Stand-in for CameraX's Camera (what bindToLifecycle returns): gives access to the open lens.
package provider;

public final class BoundCamera {
	public final CameraDevice internal;

	public BoundCamera(CameraDevice internal) {
		this.internal = internal;
	}
}
