package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.DirectExecutor;

import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import executor.ExecutorTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures {
	/**
	 * The future must already be done; if not, this fails its state check instead of blocking.
	 */
	public static Object getDone(ListenableFuture executableFuture) throws ExecutionException {
		boolean done = executableFuture.isDone();
		Preconditions.checkState(done, "Future was expected to be done, " + executableFuture);
		return getUninterruptibly(executableFuture);
	}

	// Keeps waiting through interrupts and restores the interrupt flag once finished
	public static Object getUninterruptibly(Future future) throws ExecutionException {
		boolean interrupted = false;
		while (true) {
			try {
				Object obj = future.get();
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
				return obj;
			} catch (InterruptedException unused) {
				interrupted = true;
			} catch (Throwable th) {
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
				throw th;
			}
		}
	}

	public static ImmediateFuture immediate(Object obj) {
			// Null results share one constant instance.
			if (obj == null) {
				return ImmediateFuture.NULL;
			}
			return new ImmediateFuture(0, obj);
	}

	public static ListenableFuture nonCancellable(ListenableFuture executableFuture) {
			executableFuture.getClass();
			// A future that is already done is returned as it is; otherwise it is wrapped.
			return executableFuture.isDone() ? executableFuture : CallbackToFutureAdapter.getFuture(new FutureResolver(executableFuture, 1));
	}

	public static void bindCompleter(boolean propagateCancellation, ListenableFuture executableFuture, Completer completer, DirectExecutor executor) {
			executableFuture.getClass();
			completer.getClass();
			executor.getClass();
			ResultTask task = new ResultTask(executableFuture, 0, new CallbackAdapter(completer, 0));
			executableFuture.addListener(task, executor);
			// Cancelling the completer's future runs a task on the bound future through the direct
			// executor; nothing is hooked up when the completer has no future.
			if (propagateCancellation) {
				ExecutorTask cancelTask = new ExecutorTask(3, executableFuture);
				DirectExecutor directExecutor = DirectExecutor.INSTANCE;
				completer.addCancellationListener(cancelTask, directExecutor);
			}
	}

	public static ChainingFuture transformAsync(ListenableFuture executableFuture, FutureFunction function, Executor executor) {
			ChainingFuture listenableFuture = new ChainingFuture(function, executableFuture);
			executableFuture.addListener(listenableFuture, executor);
			return listenableFuture;
	}
}
