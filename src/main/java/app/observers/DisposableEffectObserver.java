package app.observers;

import android.app.Activity;
import android.os.Build;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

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
		if (this.kind == 3 && event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
			((OnBackPressedDispatcher) this.target).setOnBackInvokedDispatcher(((Activity) this.extra).getOnBackInvokedDispatcher());
		}
	}
}
