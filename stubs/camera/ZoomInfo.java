// Stand-in for CameraX's ZoomState: a lens's zoom range and current ratio.
package camera;

public final class ZoomInfo {
	private final float min;
	private final float max;
	private final float ratio;

	public ZoomInfo(float min, float max, float ratio) {
		this.min = min;
		this.max = max;
		this.ratio = ratio;
	}

	public float minRatio() {
		return this.min;
	}

	public float maxRatio() {
		return this.max;
	}

	public float ratio() {
		return this.ratio;
	}
}
