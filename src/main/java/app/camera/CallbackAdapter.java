package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Adapts callback results to a completer. Mode 0 forwards results unchanged; any other mode treats
 * the value as a list and turns non-timeout failures into an empty list.
 */
public final class CallbackAdapter implements FutureCallback {
	public final Completer completer;
	public final int mode;

	public CallbackAdapter(Completer completer, int mode) {
		this.mode = mode;
		this.completer = completer;
	}

	@Override
	public final void onFailure(Throwable th) {
		switch (this.mode) {
			case 0:
				this.completer.setException(th);
				break;
			default:
				if (th instanceof TimeoutException) {
					this.completer.setException(th);
				} else {
					this.completer.set(Collections.emptyList());
				}
				break;
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		switch (this.mode) {
			case 0:
				Completer target = this.completer;
				try {
					target.set(obj);
				} catch (Throwable th) {
					target.setException(th);
				}
				break;
			default:
				List list = (List)obj;
				list.getClass();
				// Copies the list so later changes to the source list are not seen by the
				// completer.
				this.completer.set(new ArrayList(list));
				break;
		}
	}
}
