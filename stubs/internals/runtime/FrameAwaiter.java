// Stands in for compose-runtime's private FrameAwaiter of BroadcastFrameClock; only its type is used.
package internals.runtime;

public final class FrameAwaiter {
}
