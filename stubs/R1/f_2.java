// Stands in for accompanist-permissions' MutablePermissionState (not served): permission a, and c(),
// which reads again whether it is granted.
package R1;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class f_2 {
	public final String a;
	private final Context context;
	public boolean granted;

	public f_2(String permission, Context context) {
		this.a = permission;
		this.context = context;
	}

	public void c() {
		this.granted = ContextCompat.checkSelfPermission(this.context, this.a) == PackageManager.PERMISSION_GRANTED;
	}
}
