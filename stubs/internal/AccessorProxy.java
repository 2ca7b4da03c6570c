// Stand-in for Play services' IAccountAccessor binder proxy (compile only: no job of this app reaches it).
package internal;

import android.os.IBinder;

public final class AccessorProxy implements AccountAccessor {
	private final IBinder binder;

	public AccessorProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public IBinder asBinder() {
		return this.binder;
	}
}
