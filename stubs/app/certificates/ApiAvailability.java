// Stands in for the calls ApiAvailabilityHandler makes on Play services' GoogleApiAvailability:
// getStatus and getResolutionIntent are its public isGooglePlayServicesAvailable and
// getErrorResolutionIntent; the notification with a given PendingIntent is package-private there,
// so it goes through the public form that takes the PendingIntent inside a ConnectionResult.
package app.certificates;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class ApiAvailability {
	public final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();

	public int getStatus(Context context, int minVersion) {
		return availability.isGooglePlayServicesAvailable(context, minVersion);
	}

	public Intent getResolutionIntent(Context context, int code, String tag) {
		return availability.getErrorResolutionIntent(context, code, tag);
	}

	public void showErrorNotification(Context context, int code, PendingIntent resolution) {
		availability.showErrorNotification(context, new ConnectionResult(code, resolution));
	}
}
