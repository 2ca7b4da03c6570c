// Stand-in for Play services' IFusedLocationProviderCallback proxy over a remote binder.
package location;

import android.os.IBinder;

public class FusedLocationCallbackProxy implements FusedLocationCallback {
    public final IBinder remote;

    public FusedLocationCallbackProxy(IBinder remote, String descriptor, int version) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
