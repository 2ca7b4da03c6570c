// Stand-in for Compose ui's DelegatingNode: a modifier node with a chain of delegates.
package node;

import modifier.ModifierNode;

public class DelegatingNode extends ModifierNode {
    public ModifierNode head;
}
