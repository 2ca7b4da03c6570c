// Stand-in for CameraX's DualSurfaceProcessor (compile only: no job of this app reaches it).
package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import executor.SerialExecutor;

import java.util.HashMap;

public final class DualProcessor implements SurfaceTexture.OnFrameAvailableListener {
	public final HashMap outputSurfaces = new HashMap();
	public DualRenderer renderer;
	public SerialExecutor executor;
	public Handler handler;
	public SurfaceTexture primaryTexture;
	public SurfaceTexture secondaryTexture;
	public int inputCount;

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
	}
}
