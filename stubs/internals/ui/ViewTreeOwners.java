// Stands in for ui's AndroidComposeView.ViewTreeOwners, which javac can't read from the served
// class file: the lifecycle owner of the view tree.
package internals.ui;

import androidx.lifecycle.LifecycleOwner;

public final class ViewTreeOwners {
	public final LifecycleOwner lifecycleOwner;

	public ViewTreeOwners(LifecycleOwner lifecycleOwner) {
		this.lifecycleOwner = lifecycleOwner;
	}
}
