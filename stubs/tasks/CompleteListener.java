// Stand-in for Play services' OnCompleteListener on the stand-in task (compile only: no job of this app reaches it).
package tasks;

public interface CompleteListener {
	void onComplete(Task task);
}
