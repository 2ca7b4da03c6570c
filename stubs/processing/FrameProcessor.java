// Stand-in for CameraX's DefaultSurfaceProcessor (compile only: no job of this app reaches it).
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import executor.SerialExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
	public final ArrayList pendingRequests = new ArrayList();
	public final HashMap outputSurfaces = new HashMap();
	public SerialExecutor executor;
	public GlRenderer renderer;
	public Handler handler;
	public int inputCount;
	/** Set once the processor is released; work handed to it afterwards takes its fallback. */
	public final AtomicBoolean closed = new AtomicBoolean();

	/** Runs the task on the processor's executor, or the fallback once the processor is released. */
	public void addListener(Runnable task, Runnable onClosed) {
		executor.execute(closed.get() ? onClosed : task);
	}

	/**
	 * Empty here; CameraX's processor renders each frame to its outputs.
	 */
	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
	}
}
