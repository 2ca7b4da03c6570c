// Stands in for animation-core's Transition.animateTo DisposableEffect result, whose dispose does
// nothing.
package internals.animation;

import androidx.compose.runtime.DisposableEffectResult;

public final class AnimateToOnDispose implements DisposableEffectResult {
	@Override
	public void dispose() {
	}
}
