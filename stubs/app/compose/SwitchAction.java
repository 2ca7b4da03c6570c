// TEMPORARY stand-in for app/compose/SwitchAction.java (first-commit file, still excluded from the
// build until the screen issue brings it in; delete this file then): only kind 4, which gives back the
// SurfaceTexture held in a state, and kind 5, the default vibrator for DeviceHelper's tag 22.
package app.compose;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.VibratorManager;

import androidx.compose.runtime.MutableState;

import app.capture.DeviceHelper;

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
		if (this.id == 4) {
			return (SurfaceTexture) ((MutableState) this.target).getValue();
		}
		Object systemService = ((Application) ((DeviceHelper) this.target).primary).getSystemService("vibrator_manager");
		return systemService instanceof VibratorManager ? ((VibratorManager) systemService).getDefaultVibrator() : null;
	}
}
