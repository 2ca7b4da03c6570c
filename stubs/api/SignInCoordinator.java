// Stand-in for Play services' sign-in coordinator (zact) (compile only: no job of this app reaches it).
package api;

import client.ApiClient;

import java.util.Set;

public final class SignInCoordinator {
	public ClientCallbacks callbacks;
	public ApiClient signInClient;
	public Set scopes;
}
