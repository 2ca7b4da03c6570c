// Stands in for foundation's internal DraggableNode: its drag event channel, reverseDirection
// and orientation.
package internals.foundation;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import kotlinx.coroutines.channels.SendChannel;

public final class DraggableNode extends Modifier.Node implements CompositionLocalConsumerModifierNode {
	public final SendChannel<Object> channel;
	public final boolean reverseDirection;
	public final Orientation orientation;

	public DraggableNode(SendChannel<Object> channel, boolean reverseDirection, Orientation orientation) {
		this.channel = channel;
		this.reverseDirection = reverseDirection;
		this.orientation = orientation;
	}
}
