// Stand-in for CameraX's DefaultSurfaceProcessor (compile only: no job of this app reaches it).
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import executor.SerialExecutor;

import java.util.ArrayList;
import java.util.HashMap;

public final class FrameProcessor implements SurfaceTexture.OnFrameAvailableListener {
	public final ArrayList pendingRequests = new ArrayList();
	public final HashMap outputSurfaces = new HashMap();
	public SerialExecutor executor;
	public GlRenderer renderer;
	public Handler handler;
	public int inputCount;

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
	}
}
