// Stand-in for the comparator of Compose ui's DepthSortedSet: nodes in a stable order (the real one
// orders by depth first).
package node;

import java.util.Comparator;

public final class DepthComparator implements Comparator<Object> {
    public final int kind;

    public DepthComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
