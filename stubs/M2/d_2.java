// Stands in for kotlinx-coroutines-android's internal HandlerContext: the Handler K it posts to.
package M2;

import android.os.Handler;

public final class d_2 {
	public final Handler K;

	public d_2(Handler handler) {
		this.K = handler;
	}
}
