// Stand-in for Play services' GoogleApiManager client connection (zabq) (compile only: no job of this app reaches it).
package api;

import common.ConnectionStatus;

public final class ApiConnection {
	public ConnectionStatus failure;

	public void onFailure(ConnectionStatus status, Exception error) {
		this.failure = status;
	}
}
