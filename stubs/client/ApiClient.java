// Stand-in for Play services' Api.Client as the client callbacks use it (compile only: no job of this app reaches it).
package client;

import internal.AccountAccessor;

import java.util.Set;

public interface ApiClient {
	boolean requiresSignIn();

	void getRemoteService(AccountAccessor accessor, Set scopes);

	Set getConnectionlessScopes();

	void disconnect(String reason);

	void disconnect();
}
