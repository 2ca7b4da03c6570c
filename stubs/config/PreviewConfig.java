// Stand-in for CameraX's PreviewConfig.
package config;

public final class PreviewConfig {
	public final Options options;

	public PreviewConfig(Options options) {
		this.options = options;
	}
}
