// Stand-in for Compose ui's internal node helpers (requireCoordinator and the vector pop) used by
// DeviceHelper's unreached positioning role.
package node;

import modifier.ModifierNode;
import vector.ElementVector;

public final class NodeKindUtils {
    private NodeKindUtils() {
    }

    /** The coordinates handed to a node of the given kind: the node itself here. */
    public static Object nodeOf(DrawNode node, int kind) {
        return node;
    }

    /** Removes and returns the last node of the vector; null when there is none. */
    public static ModifierNode firstOf(ElementVector nodes) {
        if (nodes == null || nodes.size == 0) {
            return null;
        }
        return (ModifierNode) nodes.removeLast();
    }
}
