// Stand-in for Compose ui's internal LayoutNodeLayoutDelegate state (layout state and the pending
// flags) as DeviceHelper's unreached positioning role reads it.
package node;

public class NodeFlags {
    public int type;
    public boolean isPending;
    public boolean isMarked;
}
