// Stand-in for Play services' sign-in response (signin.internal.zak) (compile only: no job of this app reaches it).
package auth;

import common.ConnectionStatus;

import internal.AccountResponse;

public final class SignInResponse {
	public ConnectionStatus status;
	public AccountResponse accountResponse;
}
