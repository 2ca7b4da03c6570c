// Stands in for foundation's internal drag logic holder: the DragScope that drag steps go to.
package internals.foundation;

import androidx.compose.foundation.gestures.DragScope;

public final class DragLogic {
	public final DragScope dragScope;

	public DragLogic(DragScope scope) {
		this.dragScope = scope;
	}
}
