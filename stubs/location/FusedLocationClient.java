// Stand-in for Play services' internal fused location client (a GmsClient) as DeviceHelper's
// unreached location request uses it: the service's features, its proxy and the callback map.
package location;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.Feature;

public class FusedLocationClient {
    public final SimpleArrayMap locationMap = new SimpleArrayMap();
    public Feature[] features;
    public Object service;

    public Feature[] getFeatures() {
        return features;
    }

    public Object getService() {
        return service;
    }
}
