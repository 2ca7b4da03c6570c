// Stand-in for Play services' internal location service proxy (IGoogleLocationManagerService).
package location;

import android.os.IBinder;

import binder.Transactor;

public class ServiceBinder extends Transactor {
    public ServiceBinder(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
