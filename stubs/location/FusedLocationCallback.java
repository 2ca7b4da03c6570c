// Stand-in for Play services' IFusedLocationProviderCallback AIDL interface.
package location;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {
}
