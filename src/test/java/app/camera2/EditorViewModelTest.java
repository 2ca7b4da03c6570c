package app.camera2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import provider.CameraDevice;
import provider.CameraProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import no.obmevel.tiltshift.effect.BlurMode;
import no.obmevel.tiltshift.effect.BlurParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorViewModelTest {
    /**
     * Vibrator pattern: no delay, then three 50 ms pulses separated by 30 ms pauses.
     */
    static final long[] ERROR_PATTERN = {0, 50, 30, 50, 30, 50};
    Application app;
    EditorViewModel vm;
    ShadowVibrator vibrator;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        vm = new EditorViewModel(app);
        vibrator = shadowOf(app.getSystemService(Vibrator.class));
    }

    /** Runs the main looper, a few milliseconds of its clock at a time, until done holds. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock 5 ms and sleeps 5 ms of real time, so work on
        // background threads can progress. The limit of 500 rounds bounds a hang.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Thread.sleep(5);
        }
        // Fails the test if the condition never came true within the limit.
        assertTrue(done.getAsBoolean());
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Uri imageFile(String name, byte[] bytes, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Given bytes are written as they are, which yields an undecodable file. Without
            // bytes, a real JPEG of the requested size is written.
            if (bytes != null) {
                out.write(bytes);
            } else {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(0xff2080c0);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return Uri.fromFile(file);
    }

    /** Binds the back lens of the stand-in camera, as the app does once the preview surface exists. */
    void bindCamera() {
        // The permission must be granted before binding.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraProvider.instance.context = app;
        vm.cameraController.cameraProvider = CameraProvider.instance;
        vm.cameraController.bindCameraUseCases(new LifecycleOwner() {
            // createUnsafe skips LifecycleRegistry's main-thread check.
            final LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(this);

            {
                // RESUMED, so the use cases bind to an active owner.
                lifecycle.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        });
    }

    /** The saved photo, once it is published under Pictures/TiltShift. */
    Bitmap published(Uri saved) throws Exception {
        try (Cursor row = app.getContentResolver().query(saved, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            // IS_PENDING 0 means the save completed and the row is visible to other apps.
            assertEquals("Pictures/TiltShift", row.getString(row.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH)));
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow(MediaStore.Images.Media.IS_PENDING)));
        }
        return BitmapFactory.decodeStream(app.getContentResolver().openInputStream(saved));
    }

    @Test
    @Config(shadows = ShadowDescriptorOs.class)
    public void captureSavesBlurredGeotaggedJpegWithHapticAndSavedNotice() throws Exception {
        bindCamera();
        Location fix = new Location("fused");
        fix.setLatitude(59.91);
        fix.setLongitude(10.75);
        vm.location.setValue(fix);
        new ViewModelAction(vm, 5).invoke();
        // loading turns on synchronously; the capture itself finishes later.
        assertTrue(vm.loading.getValue());
        settle(() -> !vm.processing.getValue());
        assertFalse(vm.loading.getValue());
        Uri saved = vm.savedUri.getValue();
        // The back lens's 1600 x 1200 still, turned upright.
        assertEquals(1600, published(saved).getHeight());
        double[] latLong = new ExifInterface(app.getContentResolver().openInputStream(saved)).getLatLong();
        assertEquals(59.91, latLong[0], 1e-4);
        assertEquals(10.75, latLong[1], 1e-4);
        assertEquals(256, vm.thumbnail.getValue().getHeight());
        // The success pattern, two 30 ms pulses 50 ms apart, differs from ERROR_PATTERN.
        assertArrayEquals(new long[]{0, 30, 50, 30}, vibrator.getPattern());
        assertTrue(vm.savedNoticeVisible.getValue());
        // The saved notice hides after 1.5 s of looper time.
        idleFor(1500);
        assertFalse(vm.savedNoticeVisible.getValue());
    }

    @Test
    @Config(shadows = ShadowDescriptorOs.class)
    public void geotagToggleFlipsPersistsTicksAndCaptureThenCarriesNoLocation() throws Exception {
        // Never written: on.
        assertTrue(vm.geotagEnabled.getValue());
        new ViewModelAction(vm, 0).invoke();
        assertFalse(vm.geotagEnabled.getValue());
        // The tick is compared by its segments because Played exposes those rather than an effect
        // id.
        assertEquals(((VibrationEffect.Composed) VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK)).getSegments(), Played.segments());
        // A new view model reads the persisted value, so the toggle outlives this instance.
        assertFalse(new EditorViewModel(app).geotagEnabled.getValue());
        bindCamera();
        Location fix = new Location("fused");
        fix.setLatitude(59.91);
        vm.location.setValue(fix);
        new ViewModelAction(vm, 5).invoke();
        settle(() -> !vm.processing.getValue());
        // Geotagging is off, so no GPS tags are written even though a location is set.
        assertNull(new ExifInterface(app.getContentResolver().openInputStream(vm.savedUri.getValue())).getLatLong());
    }

    @Test
    public void clearingUnbindsTheCameraAndRecyclesHeldBitmaps() {
        bindCamera();
        // The device is captured first so it can be checked after clearing.
        CameraDevice device = vm.cameraController.imageCapture.device;
        // One bitmap for each of the six places the view model holds one.
        Bitmap[] held = new Bitmap[6];
        Arrays.setAll(held, i -> Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        vm.thumbnail.setValue(held[0]);
        vm.galleryBitmap.setValue(held[1]);
        vm.blurredPreview.setValue(held[2]);
        vm.previousThumbnail = held[3];
        vm.previousBlurredPreview = held[4];
        vm.previewSource = held[5];
        vm.onCleared();
        assertFalse(device.open);
        assertTrue(vm.cameraController.executor.isShutdown());
        for (Bitmap bitmap : held) {
            assertTrue(bitmap.isRecycled());
        }
    }

    @Test
    public void galleryPickPreviewsFollowsParametersAppliesAndCancels() throws Exception {
        Uri picked = imageFile("pick.jpg", null, 1600, 1200);
        new ViewModelCallbacks(vm, 0).invoke(picked);
        settle(() -> vm.blurredPreview.getValue() != null);
        Bitmap preview = vm.galleryBitmap.getValue();
        assertEquals(1600, preview.getWidth());
        assertEquals(picked, vm.galleryImageUri.getValue());
        // Only the blurred preview works from a 1024-wide copy; galleryBitmap keeps the full 1600.
        assertEquals(1024, vm.previewSource.getWidth());
        Bitmap firstBlur = vm.blurredPreview.getValue();
        assertEquals(1024, firstBlur.getWidth());

        // A parameter change is blurred again only after 80 ms without a newer one.
        new ViewModelCallbacks(vm, 1).invoke(BlurParameters.Companion.getDEFAULT().withSize(0.5f));
        // 60 ms is under the 80 ms quiet period, so the old blur is still shown.
        idleFor(60);
        assertSame(firstBlur, vm.blurredPreview.getValue());
        settle(() -> vm.blurredPreview.getValue() != firstBlur);
        // The replaced blur moves to previousBlurredPreview and is not recycled yet.
        assertSame(firstBlur, vm.previousBlurredPreview);

        // A change that arrives while the last blur still runs supersedes it with no error shown.
        vm.previewSource = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888);
        new ViewModelCallbacks(vm, 1).invoke(BlurParameters.Companion.getDEFAULT().withSize(0.3f));
        // 80 ms lets the first change's delay expire so its blur starts.
        idleFor(80);
        Bitmap superseded = vm.blurredPreview.getValue();
        new ViewModelCallbacks(vm, 1).invoke(BlurParameters.Companion.getDEFAULT().withSize(0.2f));
        settle(() -> vm.blurredPreview.getValue() != superseded);
        // A superseded blur is cancelled silently.
        assertNull(vm.message.getValue());

        new ViewModelAction(vm, 4).invoke();
        assertTrue(vm.loading.getValue());
        settle(() -> vm.galleryBitmap.getValue() == null && !vm.processing.getValue());
        // The saved image is the full 1600-wide picture, not the 1024 preview.
        assertEquals(1600, published(vm.savedUri.getValue()).getWidth());
        assertEquals(256, vm.thumbnail.getValue().getWidth());
        assertTrue(vm.savedNoticeVisible.getValue());
        // The full-size bitmap is recycled once it has been saved.
        assertTrue(preview.isRecycled());
        assertNull(vm.galleryImageUri.getValue());
        assertNull(vm.previewSource);
        idleFor(1500);
        assertFalse(vm.savedNoticeVisible.getValue());

        // Cancel clears the editor and recycles what it held.
        new ViewModelCallbacks(vm, 0).invoke(picked);
        settle(() -> vm.blurredPreview.getValue() != null);
        Bitmap shown = vm.blurredPreview.getValue();
        new ViewModelAction(vm, 3).invoke();
        settle(() -> vm.galleryBitmap.getValue() == null);
        assertNull(vm.blurredPreview.getValue());
        assertTrue(shown.isRecycled());
    }

    @Test
    public void undecodableImageAndFailedSaveReportTheirMessages() throws Exception {
        new ViewModelCallbacks(vm, 0).invoke(imageFile("bad.jpg", new byte[]{1, 2, 3}, 0, 0));
        settle(() -> vm.message.getValue() != null);
        assertEquals("Failed to load image", vm.message.getValue());
        assertNull(vm.galleryBitmap.getValue());
        assertArrayEquals(ERROR_PATTERN, vibrator.getPattern());
        // The message stays for 2 s: still present at 1990 ms, gone by 2010 ms.
        idleFor(1990);
        assertNotNull(vm.message.getValue());
        idleFor(20);
        assertNull(vm.message.getValue());

        // MediaStore refuses the new row.
        Media.mode = 0;
        // Registering under the "media" authority sends MediaStore inserts to this provider.
        Robolectric.buildContentProvider(Media.class).create("media");
        new ViewModelCallbacks(vm, 0).invoke(imageFile("good.jpg", null, 64, 48));
        settle(() -> vm.blurredPreview.getValue() != null);
        new ViewModelAction(vm, 4).invoke();
        settle(() -> vm.message.getValue() != null);
        assertEquals("Failed to create MediaStore entry", vm.message.getValue());
        assertNull(vm.savedUri.getValue());
    }

    @Test
    public void resetAndBlurModeSwitchUpdateParameters() {
        BlurParameters moved = BlurParameters.Companion.getDEFAULT().withPosition(0.2f, 0.7f);
        new ViewModelCallbacks(vm, 1).invoke(moved);
        assertEquals(moved, vm.blurParams.getValue());
        // Switching mode keeps the moved position and plays a click.
        new BlurSetter(vm, SnapshotStateKt.mutableStateOf(moved, SnapshotStateKt.structuralEqualityPolicy())).invoke(BlurMode.RADIAL);
        assertEquals(BlurMode.RADIAL, vm.blurParams.getValue().getMode());
        assertEquals(0.7f, vm.blurParams.getValue().getPositionY(), 0f);
        assertEquals(VibrationEffect.EFFECT_CLICK, vibrator.getEffectId());
        // This action restores DEFAULT, discarding the moved position and the radial mode.
        new ViewModelAction(vm, 6).invoke();
        assertEquals(BlurParameters.Companion.getDEFAULT(), vm.blurParams.getValue());
    }

    /** What the vibrator played last: SDK 35 keeps a predefined effect as its segments. */
    static class Played extends ShadowVibrator {
        /**
         * Gives the test access to the segments recorded by ShadowVibrator.
         */
        static List<Object> segments() {
            return vibrationEffectSegments;
        }
    }

    /** A media provider that fails: 0 creates no row, 1 a row without a file, 2 denies access. */
    public static class Media extends ContentProvider {
        /**
         * Static and shared with SaveRulesTest; every caller sets it before use.
         */
        static int mode;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (mode == 2) {
                throw new SecurityException("no access");
            }
            // Mode 1 returns a row URI, but openFile gives no descriptor for it.
            return mode == 0 ? null : Uri.withAppendedPath(uri, "1");
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String fileMode) {
            return null;
        }

        // Nothing else is asked of it.
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
