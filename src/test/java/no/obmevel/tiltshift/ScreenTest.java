package no.obmevel.tiltshift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.lifecycle.ViewModelProvider;

import app.camera2.EditorViewModel;
import app.camera2.ShadowDescriptorOs;

import java.io.OutputStream;

import no.obmevel.tiltshift.effect.BlurMode;
import no.obmevel.tiltshift.effect.BlurParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** One test per job of the screen, driving MainActivity through its Compose semantics and touches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class ScreenTest {
	private static EditorViewModel viewModel(Screen screen) {
		return new ViewModelProvider(screen.activity).get(EditorViewModel.class);
	}

	private static BlurParameters params(Screen screen) {
		return (BlurParameters) viewModel(screen).blurParams.getValue();
	}

	private static int lastHaptic(Screen screen) {
		Vibrator vibrator = screen.activity.getSystemService(VibratorManager.class).getDefaultVibrator();
		return shadowOf(vibrator).getEffectId();
	}

	@Test
	public void startShowsTheCameraControlsWithTheBarsHidden() {
		Screen screen = Screen.start(true);
		assertNotNull(screen.find("Capture photo with tilt-shift effect"));
		assertNotNull(screen.find("Switch between front and back camera"));
		assertNotNull(screen.find("Pick image from gallery"));
		assertNotNull(screen.find("Tilt-shift overlay: Linear mode"));
		// The preview's SurfaceTexture started the camera chain.
		assertNotNull(viewModel(screen).cameraController.previewSizeState.getValue());
		WindowInsetsController bars = screen.activity.getWindow().getInsetsController();
		// Zero after masking means neither status nor navigation bars are requested visible.
		assertEquals(0, ReflectionHelpers.<Integer>callInstanceMethod(bars, "getRequestedVisibleTypes") & (WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()));
		assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
	}

	@Test
	public void permissionGateAsksGrantsAndOpensSettings() {
		Screen screen = Screen.start(false);
		screen.click("Open Settings");
		Intent settings = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:no.obmevel.tiltshift", settings.getDataString());
		screen.click("Grant");
		// The first permission asked for is the camera.
		assertEquals(Manifest.permission.CAMERA, shadowOf(screen.activity).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(screen.find("Capture photo"));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// Granting alone doesn't change the screen; the controls appear once the activity resumes.
		screen.controller.pause().resume();
		screen.settle();
		assertNotNull(screen.find("Capture photo with tilt-shift effect"));
	}

	@Test
	public void blurControlsShowSwitchSlideAndReset() {
		Screen screen = Screen.start(true);
		screen.click("Show blur controls");
		assertNotNull(screen.find("Blur: 80%"));
		screen.click("Radial blur mode");
		assertEquals(BlurMode.RADIAL, params(screen).getMode());
		// Switching mode gives a click haptic.
		assertEquals(android.os.VibrationEffect.EFFECT_CLICK, lastHaptic(screen));
		screen.slide("Size", 0.5f);
		assertEquals(0.5f, params(screen).getSize(), 1e-4f);
		assertNotNull(screen.find("Size: 50%"));
		screen.slide("Blur", 0.25f);
		screen.slide("Falloff", 0.4f);
		// Slider values are in the parameter's own units: aspect 1.5 reads "1.5:1", and an angle
		// given in radians reads in degrees.
		screen.slide("Aspect", 1.5f);
		assertNotNull(screen.find("Aspect: 1.5:1"));
		screen.slide("Angle", (float) Math.toRadians(30));
		assertNotNull(screen.find("Angle: 30°"));
		assertEquals(0.25f, params(screen).getBlurAmount(), 1e-4f);
		assertEquals(0.4f, params(screen).getFalloff(), 1e-4f);
		screen.click("Reset all parameters to defaults");
		assertEquals(BlurParameters.Companion.getDEFAULT(), params(screen));
		screen.click("Hide blur controls");
		// The controls stay in the tree until the clock moves on; 1 s of clock is enough.
		screen.advance(1000);
		assertNull(screen.find("Blur:"));
	}

	private static void touch(Screen screen, int action, float[] xs, float[] ys, long down) {
		int count = xs.length;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Pointer ids follow array order, and every event of one gesture shares the down time.
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = ys[i];
		}
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
		screen.decor().dispatchTouchEvent(event);
		// Each touch moves the clock 100 ms, since advance steps in 100 ms.
		screen.advance(20);
	}

	/** Two fingers 100 px apart about (x, y), spreading 20 px or turning the given angle a step. */
	private static void pinch(Screen screen, float x, float y, double turn) {
		long down = SystemClock.uptimeMillis();
		touch(screen, MotionEvent.ACTION_DOWN, new float[]{x - 50}, new float[]{y}, down);
		for (int step = 0; step <= 4; step++) {
			// With no turn the fingers spread from 100 px apart to 260 (r from 50 to 130); with a
			// turn they stay 100 px apart and end at 4 × turn radians, 0.4 for 0.1.
			float r = 50 + (turn == 0 ? 20 * step : 0);
			float dx = (float) (r * Math.cos(turn * step));
			float dy = (float) (r * Math.sin(turn * step));
			// Step 0 puts the second finger (index 1) down; later steps move both fingers.
			int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
			touch(screen, action, new float[]{x - dx, x + dx}, new float[]{y - dy, y + dy}, down);
		}
		touch(screen, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[]{x - 50, x + 50}, new float[]{y, y}, down);
		touch(screen, MotionEvent.ACTION_UP, new float[]{x - 50}, new float[]{y}, down);
	}

	@Test
	public void overlayDragMovesTheFocusAndPinchResizesOrRotates() {
		Screen screen = Screen.start(true);
		float cx = screen.decor().getWidth() / 2f;
		float cy = screen.decor().getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		touch(screen, MotionEvent.ACTION_DOWN, new float[]{cx}, new float[]{cy}, down);
		for (int step = 1; step <= 4; step++) {
			touch(screen, MotionEvent.ACTION_MOVE, new float[]{cx + 10 * step}, new float[]{cy}, down);
		}
		touch(screen, MotionEvent.ACTION_UP, new float[]{cx + 40}, new float[]{cy}, down);
		// At mdpi the window is 400 px wide, so 30 px is 0.075 and the tolerance of 0.02 is 8 px;
		// the 40 px drag is expected to count as about 30.
		assertEquals(0.5f + 30f / screen.decor().getWidth(), params(screen).getPositionX(), 0.02f);
		// Two fingers 100 px below a level focus line are in the resize band; at its centre they rotate.
		pinch(screen, cx, cy + 100, 0);
		assertTrue(params(screen).getSize() > 0.3f);
		pinch(screen, cx, cy, 0.1);
		// Four steps of 0.1 rad turn the focus line by 0.4.
		assertEquals(0.4f, params(screen).getAngle(), 0.01f);
		assertNotNull(screen.find("Tilt-shift overlay: Linear mode"));
	}

	@Test
	public void zoomPresetAndSliderSetTheCameraZoom() {
		Screen screen = Screen.start(true);
		screen.click("2x zoom");
		assertEquals(2f, (Float) viewModel(screen).cameraController.linearZoomState.getValue(), 1e-4f);
		assertNotNull(screen.find("Current zoom: 2.0x"));
		// A slider value past the top is held at 5x.
		screen.slideFirst(7f);
		assertEquals(5f, (Float) viewModel(screen).cameraController.linearZoomState.getValue(), 1e-4f);
		assertNotNull(screen.find("Current zoom: 5.0x"));
	}

	@Test
	public void flipRebindsToTheFrontCamera() {
		Screen screen = Screen.start(true);
		screen.click("Switch between front and back camera");
		assertEquals(Boolean.TRUE, viewModel(screen).cameraController.useFrontCameraState.getValue());
		// The front lens zooms to 2x at most.
		assertEquals(2f, (Float) viewModel(screen).cameraController.maxZoomState.getValue(), 0);
		assertEquals(android.os.VibrationEffect.EFFECT_CLICK, lastHaptic(screen));
	}

	@Test
	@Config(shadows = ShadowDescriptorOs.class)
	public void captureSavesShowsTheNoticeAndOpensTheThumbnail() throws Exception {
		Screen screen = Screen.start(true);
		screen.click("Capture photo with tilt-shift effect");
		// settle alone doesn't finish the save; until keeps the looper running and waits for the
		// URI.
		screen.until(() -> viewModel(screen).savedUri.getValue() != null);
		Uri saved = (Uri) viewModel(screen).savedUri.getValue();
		assertNotNull(screen.find("Photo saved successfully"));
		// The notice leaves within 2 s.
		screen.advance(2000);
		assertNull(screen.find("Photo saved successfully"));
		screen.click("Last captured photo");
		Intent view = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(saved, view.getData());
		// From here a started activity must resolve, and none handles the view intent, so the app
		// shows its own notice.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		screen.click("Last captured photo");
		assertNotNull(screen.find("No app available to view photos"));
	}

	private static Uri galleryImage() throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		// A real 64 x 48 JPEG, so the app has an image to decode.
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return uri;
	}

	private static void pick(Screen screen, Uri uri) {
		screen.click("Pick image from gallery");
		Intent picker = shadowOf(screen.activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
		// The picker's result carries the picked URI; 500 ms of clock lets the app load it.
		shadowOf(screen.activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
		screen.advance(500);
	}

	@Test
	public void galleryPickShowsApplyAndCancel() throws Exception {
		Screen screen = Screen.start(true);
		Uri uri = galleryImage();
		pick(screen, uri);
		assertNotNull(screen.find("Apply tilt-shift effect to gallery image"));
		screen.click("Cancel gallery import");
		assertNotNull(screen.find("Capture photo with tilt-shift effect"));
		pick(screen, uri);
		screen.click("Apply tilt-shift effect to gallery image");
		screen.advance(500);
		assertNotNull(viewModel(screen).savedUri.getValue());
		assertNotNull(screen.find("Capture photo with tilt-shift effect"));
	}

	@Test
	public void fixesReachTheViewModelAndTheGpsButtonTogglesGeotagging() {
		Screen screen = Screen.start(true);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(59.91);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
		screen.settle();
		assertEquals(59.91, ((Location) viewModel(screen).location.getValue()).getLatitude(), 0);
		screen.click("Disable GPS geotagging");
		assertEquals(Boolean.FALSE, viewModel(screen).geotagEnabled.getValue());
		assertNotNull(screen.find("Enable GPS geotagging"));
		screen.click("Enable GPS geotagging");
		assertNotNull(screen.find("Disable GPS geotagging"));
	}

	@Test
	public void cameraErrorShowsInTheBannerForTwoSeconds() {
		Screen screen = Screen.start(true);
		viewModel(screen).cameraController.errorState.setValue("Camera could not start. Please try again or restart the app.");
		screen.settle();
		assertNotNull(screen.find("Camera could not start."));
		// 2.5 s is past the banner's two seconds.
		screen.advance(2500);
		assertNull(screen.find("Camera could not start."));
	}
}
