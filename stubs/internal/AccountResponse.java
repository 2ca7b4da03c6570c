// Stand-in for Play services' resolve-account response (common.internal.zav) (compile only: no job of this app reaches it).
package internal;

import android.os.IBinder;

import common.ConnectionStatus;

public final class AccountResponse {
	public ConnectionStatus status;
	public IBinder binder;
}
