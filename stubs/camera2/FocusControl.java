// Stand-in for CameraX's Camera2CameraControlImpl (compile only: no job of this app reaches it).
package camera2;

public final class FocusControl {
	public final SessionCallback sessionCallback = new SessionCallback();
	private long requestId;

	public synchronized long nextRequestId() {
		return ++this.requestId;
	}
}
