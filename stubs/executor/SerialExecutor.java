// Stand-in for CameraX's SequentialExecutor (compile only: no job of this app reaches it): runs each task in order on the caller.
package executor;

import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
	@Override
	public synchronized void execute(Runnable command) {
		// Runs inline; CameraX's SequentialExecutor queues tasks onto a delegate executor.
		command.run();
	}
}
