/*
 * Immutable map from long keys to objects, with keys held in ascending order. indexOfKey
 * binary-searches the first size keys, and put returns a new array with the pair added in key
 * order. Slots whose value is null are dropped during put.
 */
package app.util;

public final class LongObjectSparseArray {
	public final int size;
	public final long[] keys;
	public final Object[] values;
	
	public LongObjectSparseArray(int size, long[] keys, Object[] values) {
		this.size = size;
		this.keys = keys;
		this.values = values;
	}
	
	public final int indexOfKey(long key) {
		// Returns the index of the key, or -(insertion point + 1) when it is absent. For keys [2,
		// 5, 9] and key 6: mid 1 moves low to 2, mid 2 moves last to 1, and the loop ends with -(2
		// + 1) = -3.
		int last = this.size - 1;
		int result = -1;
		if (last == -1) {
			return -1;
		}
		long[] keyArray = this.keys;
		int low = 0;
		// A single entry is checked directly: hit gives 0, a smaller stored key gives -2 (insert at
		// 1), and a larger one keeps -1 (insert at 0).
		if (last == 0) {
			long first = keyArray[0];
			if (first == key) {
				result = 0;
			} else if (first < key) {
				result = -2;
			}
			return result;
		}
		while (low <= last) {
			int mid = low + last >>> 1;
			long diff = keyArray[mid] - key;
			if (diff < 0L) {
				low = mid + 1;
			} else if (diff <= 0L) {
				return mid;
			} else {
				last = mid - 1;
			}
		}
		low++;
		return -low;
	}
	
	/**
	 * Existing entries are never changed; the result is a fresh pair of arrays with exactly count
	 * + 1 slots.
	 */
	public final LongObjectSparseArray put(long key, Object value) {
		Object[] oldValues = this.values;
		int outIndex = 0;
		int count = 0;
		// Counts the non-null values over the whole values array, and this count sizes the result.
		for (Object v : oldValues) {
			if (v != null) {
				count++;
			}
		}
		int newSize = count + 1;
		long[] newKeys = new long[newSize];
		Object[] newValues = new Object[newSize];
		if (newSize > 1) {
			int src = 0;
			long[] oldKeys;
			int oldSize;
			while (true) {
				oldKeys = this.keys;
				oldSize = this.size;
				if (outIndex >= newSize || src >= oldSize) {
					break;
				}
				long k = oldKeys[src];
				Object v = oldValues[src];
				// The first stored key larger than the new key is where the new pair goes. An
				// equal key is not replaced: the old pair is copied first and the new pair follows
				// it.
				if (k > key) {
					newKeys[outIndex] = key;
					newValues[outIndex] = value;
					outIndex++;
					break;
				}
				if (v != null) {
					newKeys[outIndex] = k;
					newValues[outIndex] = v;
					outIndex++;
				}
				src++;
			}
			// If no larger key turned up, the new pair goes last, at index count. For keys [2, 9]
			// and key 5, the loop copies 2, places 5 before 9, and this else branch then copies 9,
			// giving [2, 5, 9].
			if (src == oldSize) {
				newKeys[count] = key;
				newValues[count] = value;
			} else {
				while (outIndex < newSize) {
					long k = oldKeys[src];
					Object v = oldValues[src];
					if (v != null) {
						newKeys[outIndex] = k;
						newValues[outIndex] = v;
						outIndex++;
					}
					src++;
				}
			}
		} else {
			// Empty array, or one whose values are all null: the result holds only the new pair.
			newKeys[0] = key;
			newValues[0] = value;
		}
		return new LongObjectSparseArray(newSize, newKeys, newValues);
	}
}
