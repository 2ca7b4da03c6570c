// Stand-in for Play services' ListenerHolder.Notifier (compile only: no job of this app reaches it).
package api;

public interface ResultSink {
	void deliver(Object listener);
}
