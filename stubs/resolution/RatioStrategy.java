// Stand-in for CameraX's AspectRatioStrategy; the stand-in camera's streams are 4:3.
package resolution;

public final class RatioStrategy {
	public static final RatioStrategy DEFAULT = new RatioStrategy();

	private RatioStrategy() {
	}
}
