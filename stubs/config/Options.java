// Stand-in for CameraX's OptionsBundle: a use case's fixed options.
package config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Options {
	public final Map values;

	private Options(Map values) {
		this.values = values;
	}

	public static Options from(MutableOptions options) {
		return new Options(Collections.unmodifiableMap(new HashMap(options.values)));
	}
}
