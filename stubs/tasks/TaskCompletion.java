// Stand-in for Play services' continuation completion (tasks.zzd) (compile only: no job of this app reaches it).
package tasks;

public final class TaskCompletion {
	public Task task;
}
