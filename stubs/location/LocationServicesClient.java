// TEMP until location branch merges: stand-in for Play services' fused location client as
// DeviceHelper's tag 23 creates it; the location issue writes the real stand-in.
package location;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public class LocationServicesClient {
    public LocationServicesClient(Context context, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
    }
}
