// Stand-in for Play services' task implementation (tasks.zzw) (compile only: no job of this app reaches it).
package tasks;

import java.util.ArrayList;

public final class Task {
	public final Object lock = new Object();
	public final Listeners listeners = new Listeners();
	public boolean completed;
	public boolean canceled;
	public Object result;
	public Exception exception;

	/**
	 * Completing a task twice is accepted here; Play services' task throws instead.
	 */
	public void setResult(Object result) {
		synchronized (this.lock) {
			this.completed = true;
			this.result = result;
		}
		this.listeners.flush(this);
	}

	public void setException(Exception exception) {
		synchronized (this.lock) {
			this.completed = true;
			this.exception = exception;
		}
		this.listeners.flush(this);
	}

	public Object getResult() {
		return this.result;
	}

	/** Listeners that run once the task completes. */
	public static final class Listeners {
		public final ArrayList queue = new ArrayList();

		public void flush(Task task) {
			for (Object listener : this.queue) {
				((CompleteListener) listener).onComplete(task);
			}
		}
	}
}
