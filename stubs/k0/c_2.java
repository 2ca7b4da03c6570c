// Stands in for compose-runtime's internal PersistentHashMap: a read-only map over trie node I
// holding J entries.
package k0;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class c_2 extends AbstractMap<Object, Object> {
	public final l_2 I;
	public final int J;

	public c_2(l_2 node, int size) {
		this.I = node;
		this.J = size;
	}

	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		return Collections.unmodifiableMap(this.I.entries).entrySet();
	}
}
