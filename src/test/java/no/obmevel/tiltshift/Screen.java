package no.obmevel.tiltshift;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** Drives MainActivity as a user would, through its Compose semantics (the host part of tests and the start). */
final class Screen {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;

	private Screen(ActivityController<MainActivity> controller) {
		this.controller = controller;
		this.activity = controller.get();
	}

	/** Starts MainActivity, with the camera and location granted if asked, and lets it settle. */
	static Screen start(boolean granted) {
		// Each start is a new process on a phone: lifecycle's factory kept for an earlier test's
		// Application is dropped, so the view model gets this one.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
		if (granted) {
			Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
			shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		}
		Screen screen = new Screen(Robolectric.buildActivity(MainActivity.class).setup());
		screen.settle();
		return screen;
	}

	/**
	 * Five 100 ms clock steps, each after running what is due, then a last idle so work posted by
	 * the final step runs too.
	 */
	void settle() {
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Steps are 100 ms, so millis is rounded up to the next multiple: advance(10) moves the clock
	 * 100 ms, advance(250) moves it 300 ms.
	 */
	void advance(long millis) {
		for (long t = 0; t < millis; t += 100) {
			ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Runs the main looper while the app's background work runs, until done holds (at most 5 s). */
	void until(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Each round moves the fake clock 100 ms but sleeps only 10 ms of real time, so the
		// 500-round cap is 5 s real and 50 s on the clock.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			advance(10);
			Thread.sleep(10);
		}
	}

	View decor() {
		return activity.getWindow().getDecorView();
	}

	/**
	 * Depth-first search of the view tree for the Compose host, or null if there is none.
	 */
	private static ViewRootForTest root(View view) {
		if (view instanceof ViewRootForTest) {
			return (ViewRootForTest) view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ViewRootForTest found = root(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	List<SemanticsNode> nodes() {
		List<SemanticsNode> all = new ArrayList<>();
		// The unmerged tree keeps each child's texts and actions on its own node.
		collect(root(decor()).getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
		return all;
	}

	private static void collect(SemanticsNode node, List<SemanticsNode> all) {
		all.add(node);
		for (SemanticsNode child : node.getChildren()) {
			collect(child, all);
		}
	}

	private static <T> T get(SemanticsNode node, SemanticsPropertyKey<T> key) {
		SemanticsConfiguration config = node.getConfig();
		return config.contains(key) ? config.get(key) : null;
	}

	/** The texts and content descriptions on screen, in tree order. */
	List<String> texts() {
		List<String> texts = new ArrayList<>();
		for (SemanticsNode node : nodes()) {
			List<AnnotatedString> text = get(node, SemanticsProperties.INSTANCE.getText());
			if (text != null) {
				for (AnnotatedString s : text) {
					texts.add(s.getText());
				}
			}
			List<String> descriptions = get(node, SemanticsProperties.INSTANCE.getContentDescription());
			if (descriptions != null) {
				texts.addAll(descriptions);
			}
		}
		return texts;
	}

	/** The first node whose text or content description starts with the label, or null. */
	SemanticsNode find(String label) {
		for (SemanticsNode candidate : nodes()) {
			List<AnnotatedString> text = get(candidate, SemanticsProperties.INSTANCE.getText());
			List<String> descriptions = get(candidate, SemanticsProperties.INSTANCE.getContentDescription());
			// Only the first text and the first description of a node are matched.
			if ((text != null && !text.isEmpty() && text.get(0).getText().startsWith(label))
					|| (descriptions != null && !descriptions.isEmpty() && descriptions.get(0).startsWith(label))) {
				return candidate;
			}
		}
		return null;
	}

	/** Clicks the clickable node of the label or its nearest clickable ancestor. */
	void click(String label) {
		SemanticsNode node = find(label);
		// The label must be on screen with a clickable node at or above it; the walk stops at the
		// first one.
		while (get(node, SemanticsActions.INSTANCE.getOnClick()) == null) {
			node = node.getParent();
		}
		AccessibilityAction<Function0<Boolean>> action = get(node, SemanticsActions.INSTANCE.getOnClick());
		action.getAction().invoke();
		settle();
	}

	/** Moves the first slider on screen to the value. */
	void slideFirst(float value) {
		// Tree order decides which slider counts as first.
		for (SemanticsNode n : nodes()) {
			AccessibilityAction<Function1<Float, Boolean>> action = get(n, SemanticsActions.INSTANCE.getSetProgress());
			if (action != null) {
				action.getAction().invoke(value);
				settle();
				return;
			}
		}
		throw new AssertionError("no slider");
	}

	/** Moves the slider labelled so (its content description starts with the label) to the value. */
	void slide(String label, float value) {
		// Slider labels read "Name: value", so the colon picks the label node; only it and its
		// descendants are searched. The value is in the slider's own units.
		SemanticsNode node = find(label + ":");
		List<SemanticsNode> all = new ArrayList<>();
		collect(node, all);
		for (SemanticsNode n : all) {
			AccessibilityAction<Function1<Float, Boolean>> action = get(n, SemanticsActions.INSTANCE.getSetProgress());
			if (action != null) {
				action.getAction().invoke(value);
				settle();
				return;
			}
		}
		throw new AssertionError("no slider " + label);
	}
}
