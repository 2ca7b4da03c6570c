// Stands in for accompanist-permissions' MutablePermissionState (not served): its permission, and
// refreshPermissionStatus(), which reads again whether it is granted.
package internals.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class MutablePermissionState {
	public final String permission;
	private final Context context;
	public boolean granted;

	public MutablePermissionState(String permission, Context context) {
		this.permission = permission;
		this.context = context;
	}

	public void refreshPermissionStatus() {
		this.granted = ContextCompat.checkSelfPermission(this.context, this.permission) == PackageManager.PERMISSION_GRANTED;
	}
}
