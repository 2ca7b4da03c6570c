// Stands in for compose-runtime's internal Latch: its lock and its waiting continuations (awaiters).
package internals.runtime;

import java.util.ArrayList;

public final class Latch {
	public final Object lock = new Object();
	public final ArrayList<Object> awaiters = new ArrayList<>();
}
