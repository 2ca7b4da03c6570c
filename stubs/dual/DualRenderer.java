// Stand-in for CameraX's DualOpenGlRenderer (compile only: no job of this app reaches it).
package dual;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DualRenderer {
	public final AtomicBoolean initialized = new AtomicBoolean();
	public final ArrayList outputs = new ArrayList();
	public Thread glThread;
	public int primaryTextureName;
	public int secondaryTextureName;

	public void registerOutputSurface(Surface surface) {
		this.outputs.add(surface);
	}
}
