// Stand-in for CameraX's CameraControlSessionCallback (compile only: no job of this app reaches it).
package camera2;

import java.util.HashSet;

public final class SessionCallback {
	public final Object listeners = new HashSet();
}
