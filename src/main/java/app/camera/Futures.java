package app.camera;

import adapter.CompleterFuture;
import adapter.FutureCompleter;

import checks.Checks;

import app.concurrent.ExecutableFuture;

import core.ExecutorProvider;

import executor.ExecutorTask;
import executor.InlineExecutor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import resolver.FutureFactory;

public abstract class Futures {
	/**
	 * The future must already be done; if not, this fails its state check instead of blocking.
	 */
	public static Object getDone(ExecutableFuture executableFuture) throws ExecutionException {
		boolean done = executableFuture.isDone();
		Checks.checkState("Future was expected to be done, " + executableFuture, done);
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

	public static ExecutableFuture nonCancellable(ExecutableFuture executableFuture) {
			executableFuture.getClass();
			// A future that is already done is returned as it is; otherwise it is wrapped.
			return executableFuture.isDone() ? executableFuture : FutureFactory.getFuture(new FutureResolver(executableFuture, 1));
	}

	public static void bindCompleter(boolean propagateCancellation, ExecutableFuture executableFuture, FutureCompleter completer, InlineExecutor executor) {
			executableFuture.getClass();
			completer.getClass();
			executor.getClass();
			ResultTask task = new ResultTask(executableFuture, 0, new CallbackAdapter(completer, 0));
			executableFuture.execute(task, executor);
			// Cancelling the completer's future runs a task on the bound future through the direct
			// executor; nothing is hooked up when the completer has no future.
			if (propagateCancellation) {
				ExecutorTask cancelTask = new ExecutorTask(3, executableFuture);
				InlineExecutor directExecutor = ExecutorProvider.direct();
				CompleterFuture completerFuture = completer.future;
				if (completerFuture != null) {
					completerFuture.addListener(cancelTask, directExecutor);
				}
			}
	}

	public static ChainingFuture addCallback(ExecutableFuture executableFuture, FutureFunction callback, Executor executor) {
			ChainingFuture listenableFuture = new ChainingFuture(callback, executableFuture);
			executableFuture.execute(listenableFuture, executor);
			return listenableFuture;
	}
}
