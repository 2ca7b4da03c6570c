// Stand-in for CameraX's ImmediateFuture: a future that is done from the start; kind 0 holds a value,
// any other kind a failure.
package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ImmediateFuture implements ListenableFuture {
	public static final ImmediateFuture NULL = new ImmediateFuture(0, null);
	public final int kind;
	public final Object value;

	public ImmediateFuture(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public void addListener(Runnable listener, Executor executor) {
		executor.execute(listener);
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}

	@Override
	public boolean isDone() {
		return true;
	}

	@Override
	public Object get() throws ExecutionException {
		if (this.kind != 0) {
			throw new ExecutionException((Throwable) this.value);
		}
		return this.value;
	}

	@Override
	public Object get(long timeout, TimeUnit unit) throws ExecutionException {
		return get();
	}
}
