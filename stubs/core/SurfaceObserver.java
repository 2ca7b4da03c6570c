// Stand-in for a CameraX surface-state observer (compile only: no job of this app reaches it).
package core;

public final class SurfaceObserver {
}
