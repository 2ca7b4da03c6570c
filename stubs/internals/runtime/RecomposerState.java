// Stands in for compose-runtime's Recomposer (its fields are private): the state lock, the close
// cause and the state flow.
package internals.runtime;

import androidx.compose.runtime.Recomposer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecomposerState {
	public final Object stateLock = new Object();
	public Throwable closeCause;
	public final MutableStateFlow<Recomposer.State> state = StateFlowKt.MutableStateFlow(Recomposer.State.Inactive);
}
