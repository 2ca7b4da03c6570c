// Stands in for ui's AndroidComposeView.ViewTreeOwners, which javac can't read from the served
// class file: the lifecycle owner a of the view tree.
package P0;

import androidx.lifecycle.LifecycleOwner;

public final class l_2 {
	public final LifecycleOwner a;

	public l_2(LifecycleOwner lifecycleOwner) {
		this.a = lifecycleOwner;
	}
}
