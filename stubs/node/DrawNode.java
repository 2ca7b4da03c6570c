// Stand-in for Compose ui's GlobalPositionAwareModifierNode (onGloballyPositioned) as DeviceHelper's
// unreached positioning role calls it.
package node;

public interface DrawNode {
    void draw(Object coordinates);
}
