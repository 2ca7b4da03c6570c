// Stand-in for CameraX's ImageCaptureConfig: the capture-mode option.
package config;

public final class CaptureConfig {
	public static final String OPTION_CAPTURE_MODE = "camerax.core.imageCapture.captureMode";

	private CaptureConfig() {
	}
}
