// Stands in for the library's merged DisposableEffect results that DispatchCallback returns; dispose
// undoes what that kind of registration did.
package internals.ui;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.ViewCompat;

public final class UnregisterOnDispose implements DisposableEffectResult {
	private final Object owner;
	private final int kind;
	private final Object argument;

	public UnregisterOnDispose(Object owner, int kind, Object argument) {
		this.owner = owner;
		this.kind = kind;
		this.argument = argument;
	}

	@Override
	public void dispose() {
		switch (this.kind) {
			case 0:
			case 1:
				((Context) this.owner).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) this.argument);
				break;
			case 2:
				((internals.animation.InfiniteTransitionState) this.owner).animations.remove(this.argument);
				break;
			case 3:
				((internals.animation.TransitionState) this.owner).transitions.remove(this.argument);
				break;
			case 4:
				((internals.animation.TransitionState) this.owner).animations.remove(this.argument);
				break;
			default:
				internals.layout.WindowInsetsHolder insets = (internals.layout.WindowInsetsHolder) this.owner;
				View view = (View) this.argument;
				insets.accessCounter--;
				if (insets.accessCounter == 0) {
					ViewCompat.setOnApplyWindowInsetsListener(view, null);
					ViewCompat.setWindowInsetsAnimationCallback(view, null);
					view.removeOnAttachStateChangeListener(insets.insetsListener);
				}
				break;
		}
	}
}
