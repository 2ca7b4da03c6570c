// Stand-in for CameraX's DeferrableSurface and its termination bookkeeping (compile only: no job of this app reaches it).
package impl;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoadGalleryImageJob {
	public static final AtomicInteger activeCount = new AtomicInteger();
	public static final AtomicInteger totalCount = new AtomicInteger();
	public final Object lock = new Object();
	public Future terminationFuture;
	public boolean closed;
	public int useCount;

	public void logCounts(int active, int total, String message) {
		Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + active + "](" + this + "}");
	}
}
