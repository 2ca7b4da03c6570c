package app.camera.tiltshift

import android.Manifest
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Looper
import android.util.Size
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.camera.CameraTask
import app.capture.DeviceHelper
import app.camera2.CameraResolutionCoroutine
import app.camera2.EditorViewModel
import app.camera2.FrontCameraUpdateCoroutine
import app.camera2.SurfaceSetupCoroutine
import app.camera2.SurfaceTextureCallback
import core.ImageProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import no.obmevel.tiltshift.effect.BlurParameters
import no.obmevel.tiltshift.effect.TiltShiftRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowGLES20
import takepicture.TakeRequest
import java.nio.Buffer
import java.nio.FloatBuffer
import java.util.concurrent.Executor

/** The camera jobs as the app joins them: renderer surface, SurfaceSetupCoroutine, CameraController, capture. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraControllerTest.RecordingGL::class])
class CameraControllerTest {
    /**
     * The owner starts as RESUMED. createUnsafe skips main-thread checks, so tests can set its
     * state directly.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle get() = registry
    }
    /**
     * Counts renderer frame callbacks. bindReportsZoomAndServesPreview expects at least one.
     */
    private var frames = 0

    /**
     * Only the camera is granted. A test that skips this sees the revoked message.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    /**
     * Runs the posted main-looper tasks, which is where binding and zoom changes complete.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Suppress("UNCHECKED_CAST")
    private fun launch(block: Any) = runBlocking { (block as suspend CoroutineScope.() -> Unit)(this) }

    /** The renderer makes its SurfaceTexture on a 1080 x 2400 surface; SurfaceSetupCoroutine then binds the camera. */
    private fun start(): Pair<CameraController, TiltShiftRenderer> {
        val texture = mutableStateOf<SurfaceTexture?>(null)
        val renderer = TiltShiftRenderer(app, SurfaceTextureCallback(texture, 1)) { frames++ }
        // The surface must be created and sized before SurfaceSetupCoroutine can bind the camera
        // to its texture.
        renderer.onSurfaceCreated(null, null)
        renderer.onSurfaceChanged(null, 1080, 2400)
        val viewModel = EditorViewModel(app)
        launch(SurfaceSetupCoroutine(texture, viewModel, owner, null))
        idle()
        return viewModel.cameraController to renderer
    }

    private fun capture(controller: CameraController, params: BlurParameters = BlurParameters.DEFAULT): Any? = runBlocking {
        // This suspends until the callback resumes c. The value is then a LoadedBitmaps or a
        // FailedResult.
        suspendCancellableCoroutine { c -> controller.imageCapture.takePicture(controller.executor, CaptureCallback(ImageCaptureHandler(app, DeviceHelper(app, 20)), c, false, params)) }
    }

    @Test
    fun bindReportsZoomAndServesPreview() {
        grant()
        val (controller, _) = start()
        // The back camera spans 1 to 5 and starts at 1.
        assertEquals(listOf(1f, 5f, 1f), listOf(controller.minZoom.value, controller.maxZoom.value, controller.linearZoom.value))
        assertEquals(Size(1440, 1080), controller.previewSize.value)
        assertTrue(frames > 0)
        assertNull(controller.error.value)
    }

    @Test
    fun bindFailuresBecomeMessages() {
        // Without a grant the bind reports revocation. A DESTROYED owner makes the bind fail with
        // the general message.
        assertEquals("Camera permission was revoked. Please grant it in Settings.", start().first.error.value)
        grant()
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertEquals("Camera could not start. Please try again or restart the app.", start().first.error.value)
    }

    @Test
    fun zoomIsClampedAndPublishedOnceApplied() {
        grant()
        val (controller, _) = start()
        // 7 is above the maximum of 5. The value stays 1 until the looper runs, and then it reads
        // 5.
        controller.setZoomRatio(7f)
        assertEquals(1f, controller.linearZoom.value)
        idle()
        assertEquals(5f, controller.linearZoom.value)
        controller.camera = null
        // With no camera, a request below the range still leaves the value at 1.
        controller.setZoomRatio(0.5f)
        assertEquals(1f, controller.linearZoom.value)
    }

    @Test
    fun flipRebindsFrontLensAndMirrorsPreview() {
        grant()
        val (controller, renderer) = start()
        controller.useFrontCameraState.value = true
        // The flag takes effect only after this rebind.
        controller.bindCameraUseCases(owner)
        idle()
        assertEquals(2f, controller.maxZoom.value)
        assertEquals(Size(1280, 960), controller.previewSize.value)
        launch(FrontCameraUpdateCoroutine(mutableStateOf(renderer), mutableStateOf(controller.useFrontCamera.value), mutableStateOf<GLSurfaceView?>(null), null))
        renderer.onDrawFrame(null)
        // The boolean reaches GL as the int 1.
        assertEquals(1, RecordingGL.ints["uIsFrontCamera"])
    }

    @Test
    fun previewSizeReachesRenderer() {
        grant()
        val (controller, renderer) = start()
        launch(CameraResolutionCoroutine(mutableStateOf(controller.previewSize.value), mutableStateOf(renderer), mutableStateOf<GLSurfaceView?>(null), null))
        renderer.onDrawFrame(null)
        // 1440 x 1080 frames (aspect 0.75) fill the 1080 x 2400 view (0.45) by widening the quad.
        assertEquals(-0.75f / 0.45f, RecordingGL.quad[0], 1e-4f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun captureGivesUprightStillAndTiltShiftedCopy() {
        grant()
        val (controller, _) = start()
        val result = capture(controller) as LoadedBitmaps
        // A portrait 1200 x 1600 still shows that the image was turned upright.
        assertEquals(listOf(1200, 1600), listOf(result.original.width, result.original.height))
        // (600, 800) is the centre and inside the sharp band. At y = 100 the processed image must
        // have less than half that contrast.
        val inBand = contrast(result.processed, 600, 800)
        assertEquals(contrast(result.original, 600, 800), inBand, 1.0)
        assertTrue(contrast(result.processed, 600, 100) < inBand / 2)
        // With nothing bound, the next capture must fail.
        controller.cameraProvider.unbindAll()
        assertEquals("Failed to capture photo. Please try again.", (capture(controller) as FailedResult).error.message)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun undecodableStillFailsAndIsClosed() {
        // Three bytes are not a decodable image.
        val image = ImageProxy(byteArrayOf(1, 2, 3), 90)
        val result = runBlocking {
            suspendCancellableCoroutine<Any?> { c ->
                val request = TakeRequest(Executor { it.run() }, CaptureCallback(ImageCaptureHandler(app, DeviceHelper(app, 20)), c, false, BlurParameters.DEFAULT))
                CameraTask(request, 27, image).run()
            }
        }
        assertEquals("Failed to convert image", (result as FailedResult).error.message)
        // Reading planes fails once the image is closed.
        assertTrue(runCatching { image.planes }.isFailure)
    }

    /** Records the uniforms and the quad the renderer hands to GL. */
    @Implements(GLES20::class)
    class RecordingGL : ShadowGLES20() {
        companion object {
            /**
             * These maps are static, so they are shared across tests and never cleared.
             */
            val ints = HashMap<String, Int>()
            val quad = FloatArray(8)
            private val names = HashMap<Int, String>()

            @JvmStatic @Implementation
            fun glGetUniformLocation(program: Int, name: String): Int = (names.size + 1).also { names[it] = name }

            @JvmStatic @Implementation
            fun glGetAttribLocation(program: Int, name: String): Int = glGetUniformLocation(program, name)

            @JvmStatic @Implementation
            fun glUniform1i(location: Int, value: Int) {
                // Unknown locations are ignored.
                names[location]?.let { ints[it] = value }
            }

            @JvmStatic @Implementation
            fun glVertexAttribPointer(index: Int, size: Int, type: Int, normalized: Boolean, stride: Int, buffer: Buffer) {
                // duplicate leaves the renderer's buffer position unchanged. Only aPosition is
                // copied, and its first 8 floats fill quad.
                if (names[index] == "aPosition") (buffer as FloatBuffer).duplicate().get(quad)
            }
        }
    }
}

/** Standard deviation of the red channel in a square of 2 x half pixels around (x, y). */
fun contrast(bitmap: Bitmap, x: Int, y: Int, half: Int = 16): Double {
    // Shifting right by 16 and masking with 0xFF takes red from ARGB. The default half gives 32 x
    // 32 = 1024 pixels, and a square past the bitmap edge makes getPixel throw.
    val values = (-half until half).flatMap { dy -> (-half until half).map { dx -> (bitmap.getPixel(x + dx, y + dy) shr 16 and 0xFF).toDouble() } }
    val mean = values.average()
    // This is the population deviation, since it divides by n.
    return Math.sqrt(values.sumOf { (it - mean) * (it - mean) } / values.size)
}
