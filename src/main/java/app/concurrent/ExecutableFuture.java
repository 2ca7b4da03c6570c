/*
 * A Future that can also run a listener on a given Executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
	void execute(Runnable listener, Executor executor);
}
