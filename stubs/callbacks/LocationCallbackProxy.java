// Stand-in for Play services' ILocationCallback proxy over a remote binder.
package callbacks;

import android.os.IBinder;

public class LocationCallbackProxy implements LocationCallback {
    public final IBinder remote;

    public LocationCallbackProxy(IBinder remote, String descriptor, int version) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
