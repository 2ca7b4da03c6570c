// TEMPORARY stand-in for app/compose/SwitchAction.java (first-commit file, still excluded from the
// build until the screen issue brings it in; delete this file then): only kind 4, which gives back the
// SurfaceTexture held in a state.
package app.compose;

import android.graphics.SurfaceTexture;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0<Object> {
	public final int id;
	public final Object target;

	public SwitchAction(int id, Object target) {
		this.id = id;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		return (SurfaceTexture) ((MutableState) this.target).getValue();
	}
}
