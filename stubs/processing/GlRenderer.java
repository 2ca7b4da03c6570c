// Stand-in for CameraX's OpenGlRenderer (compile only: no job of this app reaches it).
package processing;

import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GlRenderer {
	public final AtomicBoolean initialized = new AtomicBoolean();
	public final ArrayList outputs = new ArrayList();
	public Thread glThread;
	public int textureName;

	public void registerOutputSurface(Surface surface) {
		this.outputs.add(surface);
	}
}
