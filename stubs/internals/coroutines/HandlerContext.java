// Stands in for kotlinx-coroutines-android's internal HandlerContext: the Handler it posts to.
package internals.coroutines;

import android.os.Handler;

public final class HandlerContext {
	public final Handler handler;

	public HandlerContext(Handler handler) {
		this.handler = handler;
	}
}
