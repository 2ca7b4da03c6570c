// Stand-in for CameraX's DefaultSurfaceProcessor.PendingSnapshot (compile only: no job of this app reaches it).
package processing;

public final class SnapshotRequest {
}
