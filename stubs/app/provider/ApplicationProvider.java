// Stand-in for CameraX's captured application context (kind 3) handed to the provider mapping.
package app.provider;

import android.app.Application;

public final class ApplicationProvider {
	public final int kind;
	public final Application application;

	public ApplicationProvider(int kind, Application application) {
		this.kind = kind;
		this.application = application;
	}
}
