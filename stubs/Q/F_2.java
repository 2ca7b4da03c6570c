// Stands in for animation-core's InfiniteTransition (its fields are private): the running
// animations a and the isRunning state b.
package Q;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.collection.MutableVector;

public final class F_2 {
	public final MutableVector<Object> a = new MutableVector<>(new Object[16], 0);
	public final MutableState<Boolean> b = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
