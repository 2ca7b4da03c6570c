// Stand-in for CameraX's session-update resolver (compile only: no job of this app reaches it): completes once asked.
package camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RequestResolver implements CallbackToFutureAdapter.Resolver {
	public final FocusControl control;
	public final long requestId;

	public RequestResolver(FocusControl control, long requestId) {
		this.control = control;
		this.requestId = requestId;
	}

	@Override
	public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		// Completes at once; CameraX waits until the session update arrives.
		completer.set(null);
		return "waitForSessionUpdateId:" + this.requestId;
	}
}
