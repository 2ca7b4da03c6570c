// Stands in for accompanist-permissions' launcher DisposableEffect result (kind 2): dispose drops
// the launcher from the permissions state.
package P0;

import androidx.compose.runtime.DisposableEffectResult;

public final class P_2 implements DisposableEffectResult {
	private final int kind;
	private final Object owner;

	public P_2(int kind, Object owner) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void dispose() {
		if (this.kind == 2) {
			((R1.c_2) this.owner).e = null;
		}
	}
}
