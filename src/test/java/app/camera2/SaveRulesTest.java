package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import app.camera.tiltshift.ImageCaptureHandler;
import app.capture.DeviceHelper;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import result.ImageResult;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveRulesTest {
    final Application app = RuntimeEnvironment.getApplication();
    final DeviceHelper saver = new DeviceHelper(app, 20);
    final Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

    String saveError(int mode) {
        EditorViewModelTest.Media.mode = mode;
        // The cast fails the test if the save unexpectedly succeeds.
        return ((ImageResult.Error) DeviceHelper.saveImageToMediaStore(saver, "a.jpg", photo, null)).message;
    }

    @Test
    public void failedSavesSayWhatFailed() {
        // The provider is registered once; mode alone changes how it fails.
        Robolectric.buildContentProvider(EditorViewModelTest.Media.class).create("media");
        assertEquals("Failed to open output stream", saveError(1));
        assertEquals("Storage permission was revoked. Please grant it in Settings.", saveError(2));
        // Row "1" now opens a stream whose every write fails, so compression is what fails.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });
        assertEquals("Failed to compress image", saveError(1));
    }

    @Test
    public void exifRotationTurnsTheImageUprightAndRecyclesTheInput() throws Exception {
        ImageCaptureHandler handler = new ImageCaptureHandler(app, saver);
        Uri plain = EditorViewModelTest.imageFile("plain.jpg", null, 40, 30);
        Bitmap loaded = handler.loadBitmap(plain);
        // With no orientation tag, the same bitmap comes back.
        assertSame(loaded, handler.applyExifRotation(plain, loaded));
        ExifInterface exif = new ExifInterface(plain.getPath());
        // A 90-degree tag turns 40 x 30 into 30 x 40 and recycles the input.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap upright = handler.applyExifRotation(plain, loaded);
        assertEquals(30, upright.getWidth());
        assertEquals(40, upright.getHeight());
        assertTrue(loaded.isRecycled());
    }

    @Test
    public void thumbnailsAreNewBitmapsAtMost256Wide() {
        ImageCaptureHandler handler = new ImageCaptureHandler(app, saver);
        // 1000 x 500 scaled by 256 / 1000 gives 256 x 128.
        Bitmap wide = handler.createThumbnail(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888));
        assertEquals(256, wide.getWidth());
        assertEquals(128, wide.getHeight());
        // A bitmap already narrower than 256 keeps its size but is still a new bitmap.
        Bitmap small = handler.createThumbnail(photo);
        assertNotSame(photo, small);
        assertEquals(40, small.getWidth());
    }

    @Test
    public void eachResultRecyclesTheBitmapShownTwoResultsAgo() {
        EditorViewModel vm = new EditorViewModel(app);
        Bitmap[] shown = new Bitmap[3];
        // Each result moves the current thumbnail to previousThumbnail and recycles the older one.
        // After three results, 0 is recycled, 1 is previous and 2 is current.
        for (int i = 0; i < 3; i++) {
            shown[i] = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            EditorViewModel.handleEvent(vm, new ImageResult.Success(Uri.parse("content://media/" + i), shown[i]));
        }
        assertTrue(shown[0].isRecycled());
        assertFalse(shown[1].isRecycled());
        assertSame(shown[1], vm.previousThumbnail);
        assertSame(shown[2], vm.thumbnail.getValue());
    }
}
