// Stand-in for kotlinx.coroutines' CoroutineDispatcher as LimitedDispatcher uses it (compile only: no job of this app reaches it).
package scheduling;

import dispatch.BoundedDispatcher;

public final class TaskDispatcher {
	public void dispatch(BoundedDispatcher context, Runnable task) {
		task.run();
	}
}
