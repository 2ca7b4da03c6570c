// Stand-in for Play services' ILocationCallback AIDL interface.
package callbacks;

import android.os.IInterface;

public interface LocationCallback extends IInterface {
}
