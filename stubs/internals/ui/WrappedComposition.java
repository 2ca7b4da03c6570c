// Stands in for ui's internal WrappedComposition: the composition, the disposed flag, the
// lifecycle it observes and the last content; ON_CREATE composes that content, ON_DESTROY disposes.
package internals.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import internals.runtime.CompositionImpl;

public final class WrappedComposition implements LifecycleEventObserver {
	public final CompositionImpl composition;
	public boolean disposed;
	public Lifecycle addedToLifecycle;
	public Object lastContent;

	public WrappedComposition(CompositionImpl composition) {
		this.composition = composition;
	}

	@Override
	public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		if (event == Lifecycle.Event.ON_DESTROY) {
			this.disposed = true;
			this.composition.disposed = true;
		} else if (event == Lifecycle.Event.ON_CREATE && !this.disposed) {
			this.composition.parent.composeInitial(this.composition, this.lastContent);
		}
	}
}
