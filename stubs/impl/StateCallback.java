// Stand-in for a CameraX camera-state observer (compile only: no job of this app reaches it).
package impl;

public interface StateCallback {
	void onStateChanged(CameraState state);
}
