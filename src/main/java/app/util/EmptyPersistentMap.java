package app.util;

import f0.P0_2;
import f0.e0_2;
import f0.g0_2;

import k0.c_2;
import k0.l_2;

/**
 * Map keys and values are narrowed to g0_2 and P0_2; a lookup with any other type misses and does
 * no cast.
 */
public final class EmptyPersistentMap extends c_2 implements e0_2 {
	public static final EmptyPersistentMap EMPTY = new EmptyPersistentMap(l_2.e, 0);
	
	@Override
	public final boolean containsKey(Object key) {
		if (!(key instanceof g0_2)) {
			return false;
		}
		return super.containsKey((g0_2) key);
	}
	
	@Override
	public final boolean containsValue(Object value) {
		if (!(value instanceof P0_2)) {
			return false;
		}
		return super.containsValue((P0_2) value);
	}
	
	@Override
	public final Object get(Object key) {
		if (!(key instanceof g0_2)) {
			return null;
		}
		// A key of the wrong type gives null, the same result as an absent key.
		return (P0_2) super.get((g0_2) key);
	}
	
	@Override
	public final Object getOrDefault(Object key, Object defaultValue) {
		if (!(key instanceof g0_2)) {
			return defaultValue;
		}
		// A key of the wrong type returns the default unchanged without casting it.
		return (P0_2) super.getOrDefault((g0_2) key, (P0_2) defaultValue);
	}
	
	public EmptyPersistentMap(l_2 node, int size) {
		super(node, size);
	}
}
