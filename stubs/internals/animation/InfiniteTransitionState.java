// Stands in for animation-core's InfiniteTransition (its fields are private): the running
// animations and the isRunning state.
package internals.animation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.collection.MutableVector;

public final class InfiniteTransitionState {
	public final MutableVector<Object> animations = new MutableVector<>(new Object[16], 0);
	public final MutableState<Boolean> isRunning = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
