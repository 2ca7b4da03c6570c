// Stand-in for CameraX's DualSurfaceProcessor surface-release callback (compile only: no job of this app reaches it).
package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

public final class DualSurfaceReleaser implements Consumer {
	public final DualProcessor processor;
	public final SurfaceTexture texture;
	public final Surface surface;

	public DualSurfaceReleaser(DualProcessor processor, SurfaceTexture texture, Surface surface) {
		this.processor = processor;
		this.texture = texture;
		this.surface = surface;
	}

	@Override
	public void accept(Object result) {
		this.texture.release();
		this.surface.release();
	}
}
