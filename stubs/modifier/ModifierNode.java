// Stand-in for Compose ui's Modifier.Node, with the kind masks and child link DeviceHelper's
// unreached positioning role reads.
package modifier;

public class ModifierNode {
    public int kindSet;
    public int aggregateChildKindSet;
    public ModifierNode child;
}
