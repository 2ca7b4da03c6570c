// Stands in for compose-runtime's BroadcastFrameClock (its fields are private): its lock, the
// frame awaiters and their count awaiterCount.
package internals.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BroadcastFrameClock {
	public final Object lock = new Object();
	public final List<FrameAwaiter> awaiters = new ArrayList<>();
	public final AtomicInteger awaiterCount = new AtomicInteger();
}
