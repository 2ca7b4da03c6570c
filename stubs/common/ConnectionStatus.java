// Stand-in for Play services' ConnectionResult (compile only: no job of this app reaches it).
package common;

public final class ConnectionStatus {
	public final int code;

	public ConnectionStatus(int code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "ConnectionStatus{code=" + this.code + "}";
	}
}
