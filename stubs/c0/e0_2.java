// Stands in for foundation's internal drag logic holder: the DragScope a that drag steps go to.
package c0;

import androidx.compose.foundation.gestures.DragScope;

public final class e0_2 {
	public final DragScope a;

	public e0_2(DragScope scope) {
		this.a = scope;
	}
}
