// Stand-in for a CameraX stream-state observer (compile only: no job of this app reaches it).
package state;

public final class StreamObserver {
}
