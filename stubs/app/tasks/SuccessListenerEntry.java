// Stands in for Play services' success-listener entry of a Task (com.google.android.gms.tasks.zzm,
// package-private): once the task has succeeded, its listener gets the result on its executor.
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry implements OnCompleteListener {
	public final Executor executor;
	public final OnSuccessListener listener;

	public SuccessListenerEntry(Executor executor, OnSuccessListener listener) {
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public void onComplete(Task task) {
		if (task.isSuccessful()) {
			executor.execute(() -> listener.onSuccess(task.getResult()));
		}
	}
}
