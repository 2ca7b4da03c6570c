// Stand-in for CameraX's ImageOutputConfig: the resolution option of a use case.
package config;

public final class OutputConfig {
	public static final String OPTION_RESOLUTION = "camerax.core.imageOutput.resolutionSelector";

	private OutputConfig() {
	}

	/** The stand-in camera takes any resolution selection, so there is nothing to reject. */
	public static void validate(PreviewConfig config) {
	}
}
