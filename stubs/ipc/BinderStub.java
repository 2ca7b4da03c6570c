// Stands in for Play services' binder stub base (com.google.android.gms.internal.common.zzb, whose
// transaction hook is obfuscated): a Binder that is its own interface and hands each transaction
// for its descriptor to the subclass's 3-argument onTransact.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
	public BinderStub(String descriptor, int kind) {
		attachInterface(this, descriptor);
	}

	public abstract boolean onTransact(int code, Parcel data, Parcel reply);

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code > LAST_CALL_TRANSACTION) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(getInterfaceDescriptor());
		return onTransact(code, data, reply);
	}
}
