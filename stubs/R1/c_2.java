// Stands in for accompanist-permissions' MutableMultiplePermissionsState (not served): its
// permission states a and its launcher e.
package R1;

import androidx.activity.compose.ManagedActivityResultLauncher;

import java.util.List;

public final class c_2 {
	public final List<f_2> a;
	public ManagedActivityResultLauncher e;

	public c_2(List<f_2> permissions) {
		this.a = permissions;
	}
}
