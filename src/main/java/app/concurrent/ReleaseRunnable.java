package app.concurrent;

import androidx.compose.runtime.MutableState;

import kotlin.UninitializedPropertyAccessException;

import no.obmevel.tiltshift.effect.TiltShiftRenderer;

/**
 * A task queued onto another thread, picked by kind. Kind 10 (the only one used) runs on the GL
 * thread and releases the TiltShiftRenderer held in the MutableState arg.
 */
public final class ReleaseRunnable implements Runnable {
	public final int kind;
	public final Object arg;
	
	public ReleaseRunnable(int kind, Object arg) {
		this.kind = kind;
		this.arg = arg;
	}
	
	@Override
	public final void run() {
		// Any other kind does nothing.
		if (this.kind == 10) {
			// The state is read when the task runs, not when it is queued, so the renderer current
			// at that moment is released. A null value means none was created.
			TiltShiftRenderer renderer = (TiltShiftRenderer) ((MutableState) this.arg).getValue();
			if (renderer != null) {
				try {
					renderer.release();
				} catch (UninitializedPropertyAccessException e) {
					// onSurfaceCreated never ran, so there is no GL state to release.
				}
			}
		}
	}
}
