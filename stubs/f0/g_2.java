// Stands in for compose-runtime's BroadcastFrameClock (its fields are private): the lock J, the
// frame awaiters L and their count N.
package f0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class g_2 {
	public final Object J = new Object();
	public final List<f_2> L = new ArrayList<>();
	public final AtomicInteger N = new AtomicInteger();
}
