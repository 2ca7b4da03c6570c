package app.util;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;

import f0.e0_2;

import k0.c_2;
import k0.l_2;

/**
 * Map keys and values are narrowed to CompositionLocal and State; a lookup with any other type
 * misses and does no cast.
 */
public final class EmptyPersistentMap extends c_2 implements e0_2 {
	public static final EmptyPersistentMap EMPTY = new EmptyPersistentMap(l_2.e, 0);
	
	@Override
	public final boolean containsKey(Object key) {
		if (!(key instanceof CompositionLocal)) {
			return false;
		}
		return super.containsKey((CompositionLocal) key);
	}
	
	@Override
	public final boolean containsValue(Object value) {
		if (!(value instanceof State)) {
			return false;
		}
		return super.containsValue((State) value);
	}
	
	@Override
	public final Object get(Object key) {
		if (!(key instanceof CompositionLocal)) {
			return null;
		}
		// A key of the wrong type gives null, the same result as an absent key.
		return (State) super.get((CompositionLocal) key);
	}
	
	@Override
	public final Object getOrDefault(Object key, Object defaultValue) {
		if (!(key instanceof CompositionLocal)) {
			return defaultValue;
		}
		// A key of the wrong type returns the default unchanged without casting it.
		return (State) super.getOrDefault((CompositionLocal) key, (State) defaultValue);
	}
	
	public EmptyPersistentMap(l_2 node, int size) {
		super(node, size);
	}
}
