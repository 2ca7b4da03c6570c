// Stand-in for CameraX's DefaultSurfaceProcessor surface-release callback (compile only: no job of this app reaches it).
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

import core.FrameRequest;

public final class SurfaceReleaser implements Consumer {
	public final FrameProcessor processor;
	public final FrameRequest request;
	public final SurfaceTexture texture;
	public final Surface surface;

	public SurfaceReleaser(FrameProcessor processor, FrameRequest request, SurfaceTexture texture, Surface surface) {
		this.processor = processor;
		this.request = request;
		this.texture = texture;
		this.surface = surface;
	}

	@Override
	public void accept(Object result) {
		this.texture.setOnFrameAvailableListener(null);
		this.texture.release();
		this.surface.release();
	}
}
