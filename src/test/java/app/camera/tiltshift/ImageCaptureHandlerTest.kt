package app.camera.tiltshift

import android.graphics.Bitmap
import android.graphics.Color
import app.capture.DeviceHelper
import no.obmevel.tiltshift.effect.BlurMode
import no.obmevel.tiltshift.effect.BlurParameters
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import kotlin.math.PI

/** The still-image tilt-shift geometry and the upright/mirrored still. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCaptureHandlerTest {
    /**
     * DeviceHelper is built once per test instance, so every test uses a fresh handler.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val handler = ImageCaptureHandler(app, DeviceHelper(app, 20))

    /** Black and white squares of 2 pixels. */
    private fun checker(size: Int): Bitmap {
        // Column is it % size and row is it / size; halving both gives 2-pixel squares, and the
        // parity of their sum picks the colour. Pixel (3, 1): 1 + 0 is odd, so black.
        val pixels = IntArray(size * size) { if ((it % size / 2 + it / size / 2) % 2 == 0) Color.WHITE else Color.BLACK }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     * The wide gap between 120 and 20 means a partly blurred spot passes neither check.
     */
    private fun sharp(bitmap: Bitmap, x: Int, y: Int) = contrast(bitmap, x, y, 8) > 120
    private fun blurred(bitmap: Bitmap, x: Int, y: Int) = contrast(bitmap, x, y, 8) < 20

    @Test
    fun linearBandFollowsPositionAngleAndFalloff() {
        val image = checker(200)
        // Band of half-height 0.2 x 200 / 2 = 20 around y = 60.
        val band = BlurParameters(BlurMode.LINEAR, 0f, 0.5f, 0.3f, 0.2f, 1f, 0.5f, 1f)
        val across = handler.blurBitmap(image, band)
        // Points 80 px apart along the band are both sharp, so the band spans the width; y = 140
        // lies 80 px off the line.
        assertTrue(sharp(across, 100, 60) && sharp(across, 180, 60) && blurred(across, 100, 140))
        // At a quarter turn the line runs down x = 0.5 x 200 = 100, so x = 160 lies 60 px off it.
        val upright = handler.blurBitmap(image, band.copy(angle = (PI / 2).toFloat()))
        assertTrue(sharp(upright, 100, 150) && blurred(upright, 160, 60))
        // 28 px off the line lies beyond a short transition but within a long one.
        val short = contrast(handler.blurBitmap(image, band.copy(falloff = 0.1f)), 100, 88, 4)
        val long = contrast(handler.blurBitmap(image, band.copy(falloff = 1f)), 100, 88, 4)
        assertTrue(long > 2 * short)
    }

    @Test
    fun radialEllipseStretchesAlongTheAngle() {
        val image = checker(400)
        // Ellipse of semi-axes 2 x 40 along the line and 40 across it, around the centre.
        val ellipse = BlurParameters(BlurMode.RADIAL, 0f, 0.5f, 0.5f, 0.2f, 1f, 0.1f, 2f)
        val wide = handler.blurBitmap(image, ellipse)
        // (260, 200) is 60 px along the line, within the 80 px semi-axis; (200, 260) is 60 px
        // across it, beyond 40.
        assertTrue(sharp(wide, 200, 200) && sharp(wide, 260, 200) && blurred(wide, 200, 260))
        val tall = handler.blurBitmap(image, ellipse.copy(angle = (PI / 2).toFloat()))
        assertTrue(sharp(tall, 200, 260) && blurred(tall, 260, 200))
    }

    @Test
    fun noBlurAmountGivesUnchangedCopy() {
        val image = checker(50)
        // Even with nothing to blur, a new bitmap comes back, so the result can be recycled
        // without touching the input.
        val copy = handler.applyBlur(image, BlurParameters.DEFAULT.copy(blurAmount = 0f))
        assertNotSame(image, copy)
        val before = IntArray(2500).also { image.getPixels(it, 0, 50, 0, 0, 50, 50) }
        val after = IntArray(2500).also { copy.getPixels(it, 0, 50, 0, 0, 50, 50) }
        assertArrayEquals(before, after)
    }

    @Test
    fun stillsTurnUprightAndFrontOnesMirrorLikeThePreview() {
        // A 4 x 2 sensor frame marked at its top-left pixel.
        fun frame() = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE); setPixel(0, 0, Color.RED) }
        val sensor = frame()
        // The input is recycled. A quarter turn clockwise maps (x, y) to (height - 1 - y, x), so 4
        // x 2 becomes 2 x 4 and (0, 0) lands at (1, 0).
        val back = handler.rotateAndMirror(sensor, 90, false)
        assertTrue(sensor.isRecycled)
        assertEquals(listOf(2, 4, Color.RED), listOf(back.width, back.height, back.getPixel(1, 0)))
        // The front preview shows that pixel at the bottom right, so the still does too.
        val front = handler.rotateAndMirror(frame(), 270, true)
        assertEquals(Color.RED, front.getPixel(1, 3))
    }
}
