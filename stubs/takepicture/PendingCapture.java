// Stand-in for CameraX's RequestWithCallback (compile only: no job of this app reaches it).
package takepicture;

public final class PendingCapture {
	public final CaptureResult captureResult = new CaptureResult();
	public TakeRequest takeRequest;
	public boolean aborted;
	public boolean captured;

	public void markCaptured() {
		this.captured = true;
	}
}
