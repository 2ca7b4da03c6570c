// Stand-in for CameraX's cancellation hand-on (kind 3): cancels the target future.
package executor;

import java.util.concurrent.Future;

public final class ExecutorTask implements Runnable {
	public final int kind;
	public final Object target;

	public ExecutorTask(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		((Future) this.target).cancel(true);
	}
}
