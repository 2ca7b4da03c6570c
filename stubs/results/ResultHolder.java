// Stand-in for Play services' ListenerHolder (compile only: no job of this app reaches it).
package results;

public final class ResultHolder {
	public volatile Object value;
}
