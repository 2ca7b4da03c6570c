// Stand-in for Play services' internal LocationRequestInternal: a request plus client flags, of
// which DeviceHelper's unreached location request sets none.
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public class LocationRequestInternal implements Parcelable {
    public final LocationRequest request;

    public LocationRequestInternal(LocationRequest request, Object clients, boolean hideFromAppOps, boolean forceCoarse,
            boolean exemptFromBackgroundThrottle, boolean bypass, long maxAge) {
        this.request = request;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the request, not the flags.
        request.writeToParcel(parcel, flags);
    }
}
