// Stand-in for CameraX's MutableOptionsBundle: use-case options being built.
package config;

import java.util.HashMap;

public final class MutableOptions {
	public final HashMap values = new HashMap();

	public void insert(Object key, Object value) {
		this.values.put(key, value);
	}
}
