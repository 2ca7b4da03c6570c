package app.concurrent;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread; used to chain the camera provider's start-up.
 */
public final class ExecutorHolder implements Executor {
	public static final ExecutorHolder INSTANCE = new ExecutorHolder();

	private ExecutorHolder() {
	}

	@Override
	public void execute(Runnable command) {
		// There is no thread hop: the task finishes before execute returns, on the caller's
		// thread.
		command.run();
	}
}
