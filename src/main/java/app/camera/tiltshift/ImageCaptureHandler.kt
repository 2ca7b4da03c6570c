package app.camera.tiltshift

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.capture.DeviceHelper
import camera.ImageCapturer
import core.ImageProxy
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import no.obmevel.tiltshift.effect.BlurMode
import no.obmevel.tiltshift.effect.BlurParameters
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import result.BlurProcessor
import result.ImageResult

/**
 * Turns captured and picked images into upright bitmaps, applies the tilt-shift blur on the CPU, with
 * the same geometry as the preview's fragment shader, in the bitmap's own pixels, and saves the
 * results through the photo saver.
 */
class ImageCaptureHandler(
    private val application: Application,
    /** The photo saver (DeviceHelper tag 20) that every save goes through. */
    @JvmField val photoSaver: DeviceHelper
) {

    /**
     * Decodes the picked image as stored, without its EXIF orientation (applyExifRotation turns
     * it); null when it does not decode.
     */
    fun loadBitmap(uri: Uri): Bitmap? =
        application.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /**
     * Turns the bitmap upright as the image's EXIF orientation says. A new bitmap replaces the
     * input, which is recycled; without a rotation or flip the input comes back as it is.
     */
    fun applyExifRotation(uri: Uri, bitmap: Bitmap): Bitmap {
        // The stream is opened again because decoding used up the first one; with no stream the
        // bitmap comes back unturned.
        val exif = application.contentResolver.openInputStream(uri)?.use { ExifInterface(it) } ?: return bitmap
        val matrix = Matrix()
        // The flip is posted after the rotation. At 90 and 270 degrees, swapping the two gives a
        // different image.
        matrix.postRotate(exif.rotationDegrees.toFloat())
        if (exif.isFlipped) {
            matrix.postScale(-1f, 1f)
        }
        // An identity matrix means upright and unflipped, so no copy is made and nothing is
        // recycled.
        if (matrix.isIdentity) {
            return bitmap
        }
        // Filtering smooths the turned edges; createBitmap may hand back the input itself, which
        // must then stay unrecycled.
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (result !== bitmap) {
            bitmap.recycle()
        }
        return result
    }

    /**
     * A new bitmap, the longer side at most 256 pixels, for the last-photo thumbnail; the source
     * stays the caller's.
     */
    fun createThumbnail(bitmap: Bitmap): Bitmap {
        // The thumbnail only ever shrinks: 4000 x 3000 gives scale 0.064 and 256 x 192, while a
        // 200 x 100 source keeps scale 1.
        val scale = min(1f, 256f / max(bitmap.width, bitmap.height))
        // The floor of 1 keeps extreme shapes valid: 10000 x 10 scales the short side to 0.256,
        // which would round to 0.
        val thumbnail = Bitmap.createScaledBitmap(
            bitmap, max(1, (bitmap.width * scale).roundToInt()), max(1, (bitmap.height * scale).roundToInt()), true
        )
        // createScaledBitmap returns the source itself when the size is unchanged, so a copy keeps
        // the thumbnail apart from the bitmap the caller recycles.
        return if (thumbnail !== bitmap) thumbnail else bitmap.copy(Bitmap.Config.ARGB_8888, false)
    }

    /** The live-preview blur, run by a BlurTask on the default dispatcher. */
    @Suppress("UNCHECKED_CAST")
    suspend fun blurTask(bitmap: Bitmap, params: BlurParameters): Bitmap =
        withContext(Dispatchers.Default, BlurTask(this, bitmap, params, null) as suspend CoroutineScope.() -> Bitmap)

    /**
     * Takes a picture and saves it blurred: the capture callback resumes with a LoadState, and the
     * save runs on the IO dispatcher. A failed capture gives its error; a saved photo gets a
     * thumbnail of the blurred image. Both bitmaps are recycled once the save is over.
     */
    suspend fun blurCaptureAsync(
        capturer: ImageCapturer,
        executor: Executor,
        params: BlurParameters,
        location: Location?,
        isFrontCamera: Boolean
    ): ImageResult {
        val state = suspendCancellableCoroutine<LoadState> { continuation ->
            capturer.takePicture(executor, CaptureCallback(this, continuation, isFrontCamera, params))
        }
        if (state is FailedResult) {
            return state.error
        }
        // Any state other than FailedResult is taken to be LoadedBitmaps.
        val bitmaps = state as LoadedBitmaps
        try {
            val result = withContext(Dispatchers.IO) { BlurProcessor(bitmaps.processed, location, photoSaver).process() }
            // The saver hands back no thumbnail; without one the view model would show none.
            return if (result is ImageResult.Success) result.copy(thumbnailBitmap = createThumbnail(bitmaps.processed)) else result
        } finally {
            // The thumbnail is made before this runs; recycling also happens when the save throws
            // or is cancelled.
            bitmaps.original.recycle()
            bitmaps.processed.recycle()
        }
    }

    /**
     * Decodes the JPEG in the image's first plane; null when it does not decode.
     */
    fun imageProxyToBitmap(image: ImageProxy): Bitmap? {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Turns a sensor-oriented frame upright; a front-camera frame is then flipped horizontally so
     * the still matches the mirrored preview. The input is recycled when a new bitmap is returned.
     */
    fun rotateAndMirror(bitmap: Bitmap, rotationDegrees: Int, mirror: Boolean): Bitmap {
        if (rotationDegrees % 360 == 0 && !mirror) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        if (mirror) {
            matrix.postScale(-1f, 1f)
        }
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (result !== bitmap) {
            bitmap.recycle()
        }
        return result
    }

    /**
     * Blurs a copy of the preview bitmap; the input is left as it is.
     */
    fun applyBlur(bitmap: Bitmap, params: BlurParameters): Bitmap = blurBitmap(bitmap, params)

    /**
     * A new bitmap with the tilt-shift effect: sharp within the focus band (LINEAR) or ellipse
     * (RADIAL) of half-extent size x height / 2 around (positionX, positionY), turned by angle,
     * blurred beyond it after a smooth transition over falloff x that half-extent. The blur radius
     * grows with blurAmount and with the image height, so every size looks alike; blurAmount 0
     * gives an unchanged copy. The input is left as it is.
     */
    fun blurBitmap(bitmap: Bitmap, params: BlurParameters): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // One int per pixel: a 4000 x 3000 image needs 12 million entries, and the blur adds two
        // more arrays of that size.
        val sharp = IntArray(width * height)
        bitmap.getPixels(sharp, 0, width, 0, 0, width, height)
        // blurAmount 0.5 on a 3000-pixel-high image gives 0.5 x 3000 x 0.025 = 37.5, rounded to 38
        // pixels.
        val radius = (params.blurAmount * height * MAX_BLUR_RADIUS).roundToInt()
        // With a radius under one pixel the blur is skipped and the sharp pixels are copied out as
        // they are.
        val pixels = if (radius < 1) sharp else mix(sharp, boxBlur(sharp, width, height, radius), width, height, params)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * Per pixel, moves from the sharp towards the blurred colour by the blur weight: 0 inside the
     * focus area, smoothstep across the transition, 1 beyond it.
     */
    private fun mix(sharp: IntArray, blurred: IntArray, width: Int, height: Int, params: BlurParameters): IntArray {
        // Positions are fractions of the image, so 0.5, 0.5 is the centre.
        val centerX = params.positionX * width
        val centerY = params.positionY * height
        // Focus line direction (cos, sin) and its normal (-sin, cos), in y-down pixels.
        val lineX = cos(params.angle)
        val lineY = sin(params.angle)
        // Both axes scale with the height, and the floor keeps the divisions finite; size 0.2 at
        // height 1000 gives half 100.
        val half = max(params.size * height * 0.5f, 1f)
        val radial = params.mode == BlurMode.RADIAL
        for (y in 0 until height) {
            val dy = y + 0.5f - centerY
            for (x in 0 until width) {
                val dx = x + 0.5f - centerX
                val across = dy * lineX - dx * lineY
                val weight = if (radial) {
                    val along = dx * lineX + dy * lineY
                    // This is an ellipse with semi-axes aspectRatio x half along the line and half
                    // across it; distance 1 is its edge.
                    val distance = sqrt(sq(along / (params.aspectRatio * half)) + sq(across / half))
                    // With falloff 0.5, distance 1.25 gives t 0.5 and weight 0.5.
                    smoothstep(1f, 1f + params.falloff, distance)
                } else {
                    // Pixels stay sharp while |across| is at most half and are fully blurred from
                    // half x (1 + falloff).
                    smoothstep(half, half * (1f + params.falloff), abs(across))
                }
                val index = y * width + x
                // The mix is written into the blurred array, which is what the method returns.
                blurred[index] = if (weight > 0f) lerp(sharp[index], blurred[index], weight) else sharp[index]
            }
        }
        return blurred
    }

    /**
     * Three box passes each way, close to a Gaussian whose reach is radius pixels; edges repeat.
     */
    private fun boxBlur(pixels: IntArray, width: Int, height: Int, radius: Int): IntArray {
        // Three boxes of width 2 x box + 1 approach the radius: radius 38 gives box 13, a 27-pixel
        // window.
        val box = max(1, (radius + 1) / 3)
        // The buffers alternate: rows go from source to target and columns back again, so each
        // round ends in source and the input stays unchanged.
        var source = pixels.copyOf()
        var target = IntArray(pixels.size)
        repeat(3) {
            boxPass(source, target, height, width, 1, width, box)
            boxPass(target, source, width, height, width, 1, box)
        }
        return source
    }

    /**
     * Averages each of `lines` lines of `length` pixels over a sliding window of 2 x box + 1; pixels
     * of a line lie `step` apart and lines start `lineStep` apart.
     */
    private fun boxPass(source: IntArray, target: IntArray, lines: Int, length: Int, step: Int, lineStep: Int, box: Int) {
        val window = 2 * box + 1
        for (line in 0 until lines) {
            val start = line * lineStep
            var a = 0
            var r = 0
            var g = 0
            var b = 0
            for (i in -box..box) {
                // Clamped indices repeat the edge pixel and prime the sums for the window around
                // pixel 0.
                val c = source[start + i.coerceIn(0, length - 1) * step]
                // ushr keeps alpha unsigned; shr would sign-extend it when the top bit is set.
                a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
            }
            for (i in 0 until length) {
                // Integer division truncates; each average is at most 255, so channels cannot
                // spill into each other.
                target[start + i * step] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                // The window slides by dropping the pixel at i - box and adding the one at i + box
                // + 1, both clamped to the line.
                val out = source[start + (i - box).coerceAtLeast(0) * step]
                val next = source[start + (i + box + 1).coerceAtMost(length - 1) * step]
                a += (next ushr 24) - (out ushr 24)
                r += ((next shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((next shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (next and 0xFF) - (out and 0xFF)
            }
        }
    }

    private fun sq(v: Float) = v * v

    private fun smoothstep(edge0: Float, edge1: Float, x: Float): Float {
        // Clamping keeps t in 0..1; x halfway between the edges gives t 0.5 and an output of 0.5.
        val t = ((x - edge0) / (edge1 - edge0)).coerceIn(0f, 1f)
        return t * t * (3f - 2f * t)
    }

    private fun lerp(from: Int, to: Int, t: Float): Int =
        (channel(from, to, t, 24) shl 24) or (channel(from, to, t, 16) shl 16) or (channel(from, to, t, 8) shl 8) or channel(from, to, t, 0)

    private fun channel(from: Int, to: Int, t: Float, shift: Int): Int {
        val a = (from ushr shift) and 0xFF
        // Each channel, alpha included, is blended and rounded on its own; t 0 returns from
        // unchanged.
        return (a + (((to ushr shift) and 0xFF) - a) * t).roundToInt()
    }

    /**
     * These are static entry points for Java callers; prepareBitmap is applyExifRotation under
     * another name.
     */
    companion object {
        /** Largest blur radius as a share of the image height, reached at blurAmount 1. */
        private const val MAX_BLUR_RADIUS = 0.025f

        @JvmStatic
        fun loadBitmap(handler: ImageCaptureHandler, uri: Uri): Bitmap? = handler.loadBitmap(uri)

        @JvmStatic
        fun prepareBitmap(handler: ImageCaptureHandler, uri: Uri, bitmap: Bitmap): Bitmap = handler.applyExifRotation(uri, bitmap)

        @JvmStatic
        fun imageProxyToBitmap(handler: ImageCaptureHandler, image: ImageProxy): Bitmap? = handler.imageProxyToBitmap(image)

        @JvmStatic
        fun rotateAndMirror(handler: ImageCaptureHandler, bitmap: Bitmap, rotationDegrees: Int, mirror: Boolean): Bitmap =
            handler.rotateAndMirror(bitmap, rotationDegrees, mirror)

        @JvmStatic
        fun blurBitmap(handler: ImageCaptureHandler, bitmap: Bitmap, params: BlurParameters): Bitmap = handler.blurBitmap(bitmap, params)

        @JvmStatic
        fun applyBlur(handler: ImageCaptureHandler, bitmap: Bitmap, params: BlurParameters): Bitmap = handler.applyBlur(bitmap, params)
    }
}
