// Stand-in for Play services' internal BaseProxy (parcel out, one-way transaction) as DeviceHelper's
// unreached location request calls it.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class Transactor {
    public final IBinder remote;
    public final String descriptor;

    public Transactor(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void transactVoid(Parcel data, int code) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // Play services' proxy lets RemoteException through; this wraps it unchecked.
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}
