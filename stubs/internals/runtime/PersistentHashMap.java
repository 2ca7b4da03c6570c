// Stands in for compose-runtime's internal PersistentHashMap: a read-only map over a trie node
// holding entryCount entries.
package internals.runtime;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap extends AbstractMap<Object, Object> {
	public final TrieNode node;
	public final int entryCount;

	public PersistentHashMap(TrieNode node, int size) {
		this.node = node;
		this.entryCount = size;
	}

	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		return Collections.unmodifiableMap(this.node.entries).entrySet();
	}
}
