// Stand-in for kotlinx.coroutines' LimitedDispatcher (compile only: no job of this app reaches it; kotlinx runs its own).
package dispatch;

import java.util.ArrayDeque;

import scheduling.TaskDispatcher;

public final class BoundedDispatcher {
	public final ArrayDeque queue = new ArrayDeque();
	public TaskDispatcher dispatcher;

	public synchronized Runnable nextTask() {
		return (Runnable) this.queue.poll();
	}
}
