// Stand-in for CameraX's ChainingListenableFuture: when its input is done, maps the value through the
// function and completes with the future that gives back (ResultTask kind 1).
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.DirectExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainingFuture implements ListenableFuture, Runnable {
	public final FutureFunction function;
	/** The input until it is done, then the function's future until that one is. */
	public volatile ListenableFuture inputFuture;
	public Completer completer;
	private final ListenableFuture output;

	public ChainingFuture(FutureFunction function, ListenableFuture inputFuture) {
		this.function = function;
		this.inputFuture = inputFuture;
		this.output = CallbackToFutureAdapter.getFuture(completer -> {
			this.completer = completer;
			return "ChainingFuture";
		});
	}

	@Override
	public void run() {
		try {
			ListenableFuture mapped = this.function.apply(Futures.getUninterruptibly(this.inputFuture));
			this.inputFuture = mapped;
			mapped.addListener(new ResultTask(mapped, 1, this), DirectExecutor.INSTANCE);
		} catch (CancellationException e) {
			cancel(false);
		} catch (ExecutionException e) {
			this.completer.setException(e.getCause());
		} catch (Exception e) {
			this.completer.setException(e);
		}
	}

	@Override
	public void addListener(Runnable listener, Executor executor) {
		this.output.addListener(listener, executor);
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// Only the output is cancelled; CameraX's ChainingListenableFuture also cancels its input
		// and mapped futures.
		return this.output.cancel(mayInterruptIfRunning);
	}

	@Override
	public boolean isCancelled() {
		return this.output.isCancelled();
	}

	@Override
	public boolean isDone() {
		return this.output.isDone();
	}

	@Override
	public Object get() throws InterruptedException, ExecutionException {
		return this.output.get();
	}

	@Override
	public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		return this.output.get(timeout, unit);
	}
}
