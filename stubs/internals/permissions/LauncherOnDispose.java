// Stands in for accompanist-permissions' launcher DisposableEffect result (kind 2): dispose drops
// the launcher from the permissions state.
package internals.permissions;

import androidx.compose.runtime.DisposableEffectResult;

public final class LauncherOnDispose implements DisposableEffectResult {
	private final int kind;
	private final Object owner;

	public LauncherOnDispose(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void dispose() {
		if (this.kind == 2) {
			((MutableMultiplePermissionsState) this.owner).launcher = null;
		}
	}
}
