// Stand-in for CameraX's use-case builders (Preview.Builder, ImageCapture.Builder) and their options.
package usecase;

import camera.ImageCapturer;

import config.MutableOptions;
import config.Options;

public final class UseCaseBuilder {
	public final int kind;
	public final MutableOptions options = new MutableOptions();

	public UseCaseBuilder(int kind) {
		this.kind = kind;
	}

	/**
	 * Always builds an ImageCapturer, even for the kind where Preview.Builder gives a Preview.
	 */
	public ImageCapturer build() {
		return new ImageCapturer(Options.from(this.options));
	}
}
