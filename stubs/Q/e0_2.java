// Stands in for animation-core's Transition (its lists are private): the child transitions j, the
// animations it runs and the play time its frame loop (c0_2) advances.
package Q;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class e0_2 {
	public final SnapshotStateList<e0_2> j = new SnapshotStateList<>();
	public final SnapshotStateList<Object> animations = new SnapshotStateList<>();
	public long playTimeNanos;
}
