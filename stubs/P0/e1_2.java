// Stands in for ui's internal WrappedComposition: the composition J, the disposed flag K, the
// lifecycle L it observes and the last content M; ON_CREATE composes M, ON_DESTROY disposes.
package P0;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import internals.runtime.CompositionImpl;

public final class e1_2 implements LifecycleEventObserver {
	public final CompositionImpl J;
	public boolean K;
	public Lifecycle L;
	public Object M;

	public e1_2(CompositionImpl composition) {
		this.J = composition;
	}

	@Override
	public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		if (event == Lifecycle.Event.ON_DESTROY) {
			this.K = true;
			this.J.disposed = true;
		} else if (event == Lifecycle.Event.ON_CREATE && !this.K) {
			this.J.parent.composeInitial(this.J, this.M);
		}
	}
}
