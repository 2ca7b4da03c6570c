// Stand-in for CameraX's SurfaceOutput (compile only: no job of this app reaches it).
package processing;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class OutputSurface {
	public final Surface surface;
	public boolean closed;

	public OutputSurface(Surface surface) {
		this.surface = surface;
	}

	/**
	 * Executor and close listener are ignored here.
	 */
	public Surface getSurface(Executor executor, Consumer closeListener) {
		return this.surface;
	}

	/** Tells the processor that no more frames are wanted; the surface itself stays the caller's. */
	public void close() {
		this.closed = true;
	}
}
