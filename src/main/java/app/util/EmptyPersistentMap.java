/*
 * Persistent hash map from composition locals to states used as the composition-local map. Its
 * four read overrides screen the argument's type and only then delegate to the PersistentHashMap
 * base with the narrowed type. EMPTY is the shared starting instance.
 */
package app.util;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;

import internals.runtime.PersistentCompositionLocalMap;
import internals.runtime.PersistentHashMap;
import internals.runtime.TrieNode;

/**
 * Map keys and values are narrowed to CompositionLocal and State; a lookup with any other type
 * misses and does no cast.
 */
public final class EmptyPersistentMap extends PersistentHashMap implements PersistentCompositionLocalMap {
	/**
	 * Built over TrieNode.EMPTY with size 0, so it is the map every new instance can start from.
	 */
	public static final EmptyPersistentMap EMPTY = new EmptyPersistentMap(TrieNode.EMPTY, 0);
	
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
		return (State) super.get((CompositionLocal) key);
	}
	
	@Override
	public final Object getOrDefault(Object key, Object defaultValue) {
		if (!(key instanceof CompositionLocal)) {
			return defaultValue;
		}
		// The default is cast to State, so when the key is a CompositionLocal, a non-null default
		// of another type throws ClassCastException.
		return (State) super.getOrDefault((CompositionLocal) key, (State) defaultValue);
	}
	
	public EmptyPersistentMap(TrieNode node, int size) {
		super(node, size);
	}
}
