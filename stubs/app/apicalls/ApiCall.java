// Stands in for Play services' TaskApiCall and its Builder (com.google.android.gms.common.api.internal;
// their fields are private, and the app sets and reads them directly): the remote action, the features
// it needs, whether missing features are resolved, and the method key the service serves it by.
package app.apicalls;

import com.google.android.gms.common.Feature;

public final class ApiCall {
	public Object action;
	public boolean enabled;
	public Feature[] features;
	public int code;

	public ApiCall() {
	}

	public ApiCall(ApiCall builder, Object action, boolean enabled, int code) {
		this.action = action;
		this.enabled = enabled;
		this.features = builder.features;
		this.code = code;
	}
}
