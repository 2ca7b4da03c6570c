// Stand-in for CameraX's RequestWithCallback callback holder (compile only: no job of this app reaches it).
package takepicture;

public final class CaptureRequestCallback {
	public PendingCapture request;
}
