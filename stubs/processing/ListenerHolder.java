// Stand-in for Play services' task success-listener entry (zzm) (compile only: no job of this app reaches it).
package processing;

public final class ListenerHolder {
	public Object listener;
}
