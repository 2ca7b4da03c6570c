// Stands in for the inside of Play services' Task implementation (com.google.android.gms.tasks.zzw,
// package-private) that the app's inlined listener registration reaches: the queue of listener
// entries and the flush that hands them on. Each entry goes to the real Task this one wraps.
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class PendingTask {
	public final Task task;
	public final TaskCompletionSource completion;
	public final ArrayList<OnCompleteListener> listenerQueue = new ArrayList<>();

	public PendingTask(Task task) {
		this.task = task;
		this.completion = null;
	}

	public PendingTask() {
		this.completion = new TaskCompletionSource();
		this.task = completion.getTask();
	}

	public void flushListeners() {
		for (OnCompleteListener listener : listenerQueue) {
			task.addOnCompleteListener(Runnable::run, listener);
		}
		listenerQueue.clear();
	}
}
