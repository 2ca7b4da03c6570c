// Stands in for Play services' fused location client (the GoogleApi behind FusedLocationProviderClient),
// whose service is absent on this host. It takes the app's calls at the service boundary (request updates,
// the last location by method key 2414, removal by listener key) and serves them from Android's
// LocationManager: the request's priority picks the provider (high accuracy: GPS, otherwise network) and
// its intervals go with it.
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import app.apicalls.ApiCall;
import app.play.common.Callbacks;
import app.play.common.ClientSettings;
import app.tasks.PendingTask;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;

public final class LocationServicesClient {
	private final LocationManager locationManager;
	private final HashMap<ListenerKey, LocationListener> listeners = new HashMap<>();

	public LocationServicesClient(Context context, Api api, Callbacks options, ClientSettings settings) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
		String provider = request.getPriority() == Priority.PRIORITY_HIGH_ACCURACY ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		// Play services' priorities and the platform's qualities share their values (100, 102, 104).
		android.location.LocationRequest deviceRequest = new android.location.LocationRequest.Builder(request.getIntervalMillis())
				.setQuality(request.getPriority())
				.setMinUpdateIntervalMillis(request.getMinUpdateIntervalMillis())
				.setMaxUpdateDelayMillis(request.getMaxUpdateDelayMillis())
				.build();
		LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
		locationManager.requestLocationUpdates(provider, deviceRequest, new Handler(looper)::post, listener);
		listeners.put(ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName()), listener);
	}

	public PendingTask call(int mode, ApiCall apiCall) {
		// Only the last-location call is served; any other method key throws here rather than
		// reaching a service.
		if (apiCall.code != 2414) {
			throw new UnsupportedOperationException("No service call with method key " + apiCall.code);
		}
		// The newest fix across enabled providers; null when none has one.
		Location newest = null;
		for (String provider : locationManager.getProviders(true)) {
			Location fix = locationManager.getLastKnownLocation(provider);
			if (fix != null && (newest == null || fix.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
				newest = fix;
			}
		}
		return new PendingTask(Tasks.forResult(newest));
	}

	public PendingTask doUnregisterEventListener(ListenerKey key, int methodKey) {
		LocationListener listener = listeners.remove(key);
		if (listener != null) {
			locationManager.removeUpdates(listener);
		}
		return new PendingTask(Tasks.forResult(listener != null));
	}
}
