// Stands in for foundation-layout's internal InsetsListener: it passes window insets through and
// asks for them again when its view is attached.
package internals.layout;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class InsetsListener extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
	public InsetsListener() {
		super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
	}

	@Override
	public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
		return insets;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		return insets;
	}

	@Override
	public void onViewAttachedToWindow(View view) {
		view.requestApplyInsets();
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
	}
}
