// Stands in for compose-runtime's Recomposer (its fields are private): the state lock b, the close
// cause d and the state flow r.
package f0;

import androidx.compose.runtime.Recomposer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class q0_2 {
	public final Object b = new Object();
	public Throwable d;
	public final MutableStateFlow<Recomposer.State> r = StateFlowKt.MutableStateFlow(Recomposer.State.Inactive);
}
