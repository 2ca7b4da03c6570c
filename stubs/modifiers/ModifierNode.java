// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode (compile only: no job of this app reaches it).
package modifiers;

public abstract class ModifierNode {
}
