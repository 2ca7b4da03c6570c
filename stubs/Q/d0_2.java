// Stands in for animation-core's Transition.animateTo DisposableEffect result, whose dispose does
// nothing.
package Q;

import androidx.compose.runtime.DisposableEffectResult;

public final class d0_2 implements DisposableEffectResult {
	@Override
	public void dispose() {
	}
}
