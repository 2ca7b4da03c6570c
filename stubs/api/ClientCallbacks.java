// Stand-in for Play services' GoogleApiManager connection callbacks (zabu) (compile only: no job of this app reaches it).
package api;

import common.ConnectionStatus;

import internal.AccountAccessor;

import java.util.Set;

public final class ClientCallbacks {
	public Object manager;
	public Object apiKey;
	public Object client;
	public AccountAccessor accessor;
	public Set scopes;
	public boolean connected;
	public ConnectionStatus failure;

	public void handleFailure(ConnectionStatus status) {
		this.failure = status;
	}
}
