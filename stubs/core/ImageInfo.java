// Stand-in for CameraX's ImageInfo: the rotation of a captured image.
package core;

public final class ImageInfo {
	private final int rotationDegrees;

	public ImageInfo(int rotationDegrees) {
		this.rotationDegrees = rotationDegrees;
	}

	public int getRotationDegrees() {
		return this.rotationDegrees;
	}
}
