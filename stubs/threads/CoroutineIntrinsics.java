// Stand-in for CameraX's Threads.checkMainThread and Logger.e.
package threads;

import android.os.Looper;
import android.util.Log;

public final class CoroutineIntrinsics {
	private CoroutineIntrinsics() {
	}

	public static void checkMainThread() {
		if (Looper.getMainLooper() != Looper.myLooper()) {
			throw new IllegalStateException("Not in application's main thread");
		}
	}

	/**
	 * Always logs, unlike CameraX's Logger, which checks the log level first.
	 */
	public static void logError(String tag, String message) {
		Log.e(tag, message);
	}
}
