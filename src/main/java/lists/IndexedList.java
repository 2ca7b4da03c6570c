package lists;

import java.util.ArrayList;

/**
 * A list of items with a selected index.
 */
public final class IndexedList {
	public final ArrayList items;
	public int index;

	/**
	 * capacity only presizes items. The list starts empty while index is already 0.
	 */
	public IndexedList(int capacity) {
		this.items = new ArrayList(capacity);
	}
}
