// Stand-in for CameraX's TakePictureManager (compile only: no job of this app reaches it).
package takepicture;

import java.util.ArrayList;

public final class CaptureManager {
	public final ArrayList pendingRequests = new ArrayList();
}
