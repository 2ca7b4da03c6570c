// Stands in for Play services' continuation entry of a Task (com.google.android.gms.tasks.zzc,
// package-private) that the app's inlined removal of location updates builds: once the task it is
// queued on is done, the pending task it was given completes with no result, or fails with the same
// exception.
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ContinuationEntry implements OnCompleteListener {
	public final PendingTask target;

	public ContinuationEntry(PendingTask target) {
		this.target = target;
	}

	@Override
	public void onComplete(Task task) {
		Exception failure = task.getException();
		if (failure == null) {
			target.completion.setResult(null);
		} else {
			target.completion.setException(failure);
		}
	}
}
