package app.observers;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Build;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.camera2.LifecycleEventMapping;

/**
 * Lifecycle observer whose kind selects the behaviour; target and extra carry that kind's objects.
 */
public final class DisposableEffectObserver implements LifecycleEventObserver {
	public final Object target;
	public final int kind;
	public final Object extra;

	public DisposableEffectObserver(Object target, int kind, Object extra) {
		this.target = target;
		this.kind = kind;
		this.extra = extra;
	}

	@Override
	public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
		// Kind 3: once the activity is created, back events reach its OnBackPressedDispatcher
		// through the platform's back-invoked dispatcher (API 33 and later).
		if (this.kind == 3 && event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			((OnBackPressedDispatcher) this.target).setOnBackInvokedDispatcher(((Activity) this.extra).getOnBackInvokedDispatcher());
		}
		// Kind 2 keeps the GL preview in step with the owner: target holds the paused flag, extra
		// the GLSurfaceView, which resumes on ON_RESUME unless paused and pauses on ON_PAUSE.
		if (this.kind == 2) {
			// The view is read from State on each event, so a view created after this observer was
			// added is still driven. Until it exists, events are ignored.
			GLSurfaceView view = (GLSurfaceView) ((State) this.extra).getValue();
			if (view != null) {
				// Events whose mapped case is neither 1 nor 2 leave the view untouched.
				switch (LifecycleEventMapping.WhenMappings[event.ordinal()]) {
					case 1:
						// A resume while paused leaves the view paused.
						if (!((Boolean) ((State) this.target).getValue()).booleanValue()) {
							view.onResume();
						}
						break;
					case 2:
						view.onPause();
						break;
				}
			}
		}
	}
}
