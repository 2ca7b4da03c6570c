// Stand-in for CameraX's non-cancellation-propagating resolver (kind 1): completes with the wrapped
// future's outcome.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.DirectExecutor;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureResolver implements CallbackToFutureAdapter.Resolver {
	public final ListenableFuture future;
	public final int kind;

	public FutureResolver(ListenableFuture future, int kind) {
		this.future = future;
		this.kind = kind;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		Futures.bindCompleter(false, this.future, completer, DirectExecutor.INSTANCE);
		return "nonCancellationPropagating[" + this.future + "]";
	}
}
