// Stands in for animation-core's Transition (its lists are private): the child transitions, the
// animations it runs and the play time its frame loop (AnimateToFrameLoop) advances.
package internals.animation;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class TransitionState {
	public final SnapshotStateList<TransitionState> transitions = new SnapshotStateList<>();
	public final SnapshotStateList<Object> animations = new SnapshotStateList<>();
	public long playTimeNanos;
}
