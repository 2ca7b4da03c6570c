// Stand-in for Compose ui's internal LayoutNode, as DeviceHelper's unreached depth-sorted-set and
// positioning roles read it: only the members those roles use.
package node;

import vector.ElementVector;

public class LayoutNode {
    public NodeFlags flags = new NodeFlags();
    public boolean isDirty;
    public boolean isRefreshing;
    public NodeChain nodes = new NodeChain();
    public ElementVector children = new ElementVector(new LayoutNode[16]);
    public boolean attached;

    public boolean canRefresh() {
        return attached;
    }

    public ElementVector getChildren() {
        return children;
    }

    public boolean isAttached() {
        return attached;
    }

    /** The head of the node's modifier chain. */
    public static class NodeChain {
        public Object head;
    }
}
