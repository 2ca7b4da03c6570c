// Stand-in for CameraX's DualSurfaceProcessor (compile only: no job of this app reaches it).
package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import executor.SerialExecutor;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DualProcessor implements SurfaceTexture.OnFrameAvailableListener {
	public final HashMap outputSurfaces = new HashMap();
	public DualRenderer renderer;
	public SerialExecutor executor;
	public Handler handler;
	public SurfaceTexture primaryTexture;
	public SurfaceTexture secondaryTexture;
	public int inputCount;
	/** Set once the processor is released; work handed to it afterwards takes its fallback. */
	public final AtomicBoolean closed = new AtomicBoolean();

	/** Runs the task on the processor's executor, or the fallback once the processor is released. */
	public void addListener(Runnable task, Runnable onClosed) {
		executor.execute(closed.get() ? onClosed : task);
	}

	/**
	 * Empty here; CameraX's processor renders each new frame to its outputs.
	 */
	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
	}
}
