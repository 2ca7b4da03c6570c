// Stand-in for a CameraX task run with a completer on the camera thread (compile only: no job of this app reaches it).
package camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionTask {
	public void onCompleterReady(CallbackToFutureAdapter.Completer completer) {
		completer.set(null);
	}
}
