// Stand-in for Play services' task listener entry (tasks.zzj) (compile only: no job of this app reaches it).
package tasks;

public final class TaskListener {
	public final Object lock = new Object();
	public Object listener;
}
