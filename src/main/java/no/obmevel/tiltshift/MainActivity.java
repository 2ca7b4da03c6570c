/*
 * Entry activity that puts the app's composable content in the window's content frame. If the
 * frame's first child is already a ComposeView, only that view's content is replaced. Otherwise a
 * new ComposeView is built, the activity is registered as a view-tree owner where none exists, and
 * the view is set as the content view.
 */
package no.obmevel.tiltshift;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.compose.ComposableLambdas;
import app.util.ComposableLambda;

import kotlin.jvm.functions.Function2;

/**
 * Sets up edge-to-edge with a status bar style and a navigation bar style, hides system bars, then
 * shows the Compose content.
 */
public final class MainActivity extends ComponentActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The status bar style is transparent; the navigation bar style has the default scrims.
		SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0);
		int lightScrim = EdgeToEdge.getDefaultLightScrim();
		int darkScrim = EdgeToEdge.getDefaultDarkScrim();
		SystemBarStyle navigationBarStyle = SystemBarStyle.auto(lightScrim, darkScrim);
		// Sets the bar colours for the current dark-mode check, then lets content reach into the
		// display cutout.
		EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
		// Lets the window draw under the system bars instead of insetting the content. This call
		// and getInsetsController both need API level 30.
		getWindow().setDecorFitsSystemWindows(false);
		WindowInsetsController insetsController = getWindow().getInsetsController();
		insetsController.hide(WindowInsets.Type.systemBars());
		// Hidden bars come back for a short time after a swipe from the screen edge, then hide
		// again.
		insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
		final ComposableLambda content = ComposableLambdas.contentBlock;
		// Used only when a new ComposeView is added as the content view.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The first child of android.R.id.content is whatever an earlier setContentView placed
		// there, or null if the frame is empty.
		View androidComposeView = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		
		ComposeView composeView = androidComposeView instanceof ComposeView ? (ComposeView) androidComposeView : null;
		if (composeView != null) {
			composeView.setParentCompositionContext(null);
			composeView.setContent((Function2) content);
		} else {
			composeView = new ComposeView(this);
			composeView.setParentCompositionContext(null);
			composeView.setContent((Function2) content);
			View decorView = this.getWindow().getDecorView();
			// ComposeView looks up lifecycle, ViewModel-store and saved-state owners on the view
			// tree. Each one is set to this activity only when the decor view has none, so owners
			// that already exist are kept.
			if (ViewTreeLifecycleOwner.get(decorView) == null) {
				ViewTreeLifecycleOwner.set(decorView, this);
			}
			if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
				ViewTreeViewModelStoreOwner.set(decorView, this);
			}
			if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
				ViewTreeSavedStateRegistryOwner.set(decorView, this);
			}
			this.setContentView(composeView, lp);
		}
	}
}
