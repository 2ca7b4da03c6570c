// Stand-in for CameraX's ResolutionSelector.
package resolution;

public final class ResolutionSelection {
	public final RatioStrategy ratioStrategy;
	public final Object resolutionStrategy;
	public final int mode;

	public ResolutionSelection(RatioStrategy ratioStrategy, Object resolutionStrategy, int mode) {
		this.ratioStrategy = ratioStrategy;
		this.resolutionStrategy = resolutionStrategy;
		this.mode = mode;
	}
}
