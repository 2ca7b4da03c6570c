// Stands in for accompanist-permissions' MutableMultiplePermissionsState (not served): its
// permission states and its launcher.
package internals.permissions;

import androidx.activity.compose.ManagedActivityResultLauncher;

import java.util.List;

public final class MutableMultiplePermissionsState {
	public final List<MutablePermissionState> mutablePermissions;
	public ManagedActivityResultLauncher launcher;

	public MutableMultiplePermissionsState(List<MutablePermissionState> permissions) {
		this.mutablePermissions = permissions;
	}
}
