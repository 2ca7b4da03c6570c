// Stand-in for Compose runtime's MutableVector: an array with a count of the items in use.
package vector;

import java.util.Arrays;

public final class ElementVector {
    public Object[] items;
    public int size;

    public ElementVector(Object[] items) {
        this.items = items;
    }

    public void add(Object item) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(16, size * 2));
        }
        items[size++] = item;
    }

    public Object removeLast() {
        Object item = items[--size];
        items[size] = null;
        return item;
    }
}
