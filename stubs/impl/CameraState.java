// Stand-in for CameraX's CameraState (compile only: no job of this app reaches it).
package impl;

public final class CameraState {
}
