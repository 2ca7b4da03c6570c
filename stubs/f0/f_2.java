// Stands in for compose-runtime's private FrameAwaiter of BroadcastFrameClock; only its type is used.
package f0;

public final class f_2 {
}
