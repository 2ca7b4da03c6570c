// Stands in for foundation's internal DraggableNode: its drag event channel b0, reverseDirection
// k0 and orientation g0.
package S;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import kotlinx.coroutines.channels.SendChannel;

public final class w_2 extends Modifier.Node implements CompositionLocalConsumerModifierNode {
	public final SendChannel<Object> b0;
	public final boolean k0;
	public final Orientation g0;

	public w_2(SendChannel<Object> channel, boolean reverseDirection, Orientation orientation) {
		this.b0 = channel;
		this.k0 = reverseDirection;
		this.g0 = orientation;
	}
}
