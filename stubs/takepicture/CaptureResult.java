// Stand-in for CameraX's capture-result future holder of a request (compile only: no job of this app reaches it).
package takepicture;

import com.google.common.util.concurrent.ListenableFuture;

public final class CaptureResult {
	public ListenableFuture future;
}
