package no.obmevel.tiltshift;

import B2.c_2;

import C2.i_2;

import M1.f_2;
import M1.g_2;

import P0.j0_2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.lifecycle.K_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.V_2;

import b.k_2;
import b.l_2;
import b.p_2;
import b.y_2;
import b.z_2;

import c.d_2;

import app.util.a;

import x1.G_2;

/**
 * Sets up edge-to-edge with a light bar style and a dark bar style, hides system bars, then shows
 * the Compose content.
 */
public final class MainActivity extends k_2 {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int lightScrimUnused = l_2.a;
		c_2 detectDarkMode = y_2.J;
		z_2 light = new z_2(0, 0, detectDarkMode);
		int lightScrim = l_2.a;
		int darkScrim = l_2.b;
		z_2 dark = new z_2(lightScrim, darkScrim, detectDarkMode);
		View view = this.getWindow().getDecorView();
		i_2.d(view, "window.decorView");
		Resources resources = view.getResources();
		i_2.d(resources, "view.resources");
		// The dark-mode check runs twice, once for the status bar and once for the navigation bar
		// argument.
		boolean detectDarkMode2 = (Boolean) detectDarkMode.i(resources);
		Resources resources2 = view.getResources();
		i_2.d(resources2, "view.resources");
		boolean detectDarkMode3 = (Boolean) detectDarkMode.i(resources2);
		final p_2 edgeToEdge = new p_2();
		Window window = getWindow();
		i_2.d(window, "window");
		edgeToEdge.a(light, dark, window, view, detectDarkMode2, detectDarkMode3);
		Window window2 = getWindow();
		i_2.d(window2, "window");
		edgeToEdge.b(window2);
		// Content draws under the system bars; insets are not applied by the window.
		getWindow().setDecorFitsSystemWindows(false);
		G_2 compat = new G_2(getWindow(), new k.k_2(getWindow().getDecorView()));
		WindowInsetsController w = compat.d;
		// 7 covers status, navigation and caption bars; behavior 2 lets bars reappear briefly on a
		// swipe.
		w.hide(7);
		w.setSystemBarsBehavior(2);
		final a content = U2.c_2.a_2;
		ViewGroup.LayoutParams lp = d_2.a;
		View androidComposeView = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
		
		// An existing compose view is reused so only its content changes on recreation.
		j0_2 composeView = androidComposeView instanceof j0_2 ? (j0_2) androidComposeView : null;
		if (composeView != null) {
			composeView.setParentCompositionContext(null);
			composeView.setContent(content);
		} else {
			composeView = new j0_2(this);
			composeView.setParentCompositionContext(null);
			composeView.setContent(content);
			View decorView = this.getWindow().getDecorView();
			// A newly created view needs lifecycle, view-model store and saved-state owners on the
			// decor view tree; each tag is set only when none is found already.
			if (K_2.d(decorView) == null) {
				decorView.setTag(R.id.view_tree_lifecycle_owner, this);
			}
			if ((U_2) J2.i_2.Y(J2.i_2.a0(J2.i_2.Z(decorView, V_2.M), V_2.N)) == null) {
				decorView.setTag(R.id.view_tree_view_model_store_owner, this);
			}
			if ((f_2) J2.i_2.Y(J2.i_2.a0(J2.i_2.Z(decorView, g_2.K), g_2.L)) == null) {
				decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
			}
			this.setContentView(composeView, d_2.a);
		}
	}
}
