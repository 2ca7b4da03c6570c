/*
 * Reads the editor's blur parameters, orientation and, when geotagging is on, its last location,
 * then hands a capture to captureHandler.blurCaptureAsync on the camera controller's executor. The
 * returned result goes through EditorViewModel.handleEvent before the busy flags are cleared.
 */
package app.camera2

import android.location.Location
import camera.ImageCapturer
import kotlinx.coroutines.CoroutineScope
import no.obmevel.tiltshift.effect.BlurParameters

class ProcessImage(
    private val viewModel: EditorViewModel,
    private val capturer: ImageCapturer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val executor = viewModel.cameraController.executor
        var blurParams: BlurParameters = viewModel.blurParams.value
        val rotation = viewModel.orientation.value.toInt()
        // With geotagging off, the capture gets a null location even if one is known.
        var targetLoc: Location? = if (viewModel.geotagEnabled.value) viewModel.location.value else null
        // The front-camera flag is passed along with the blur parameters, and the handled result
        // then resets processing and loading.
        viewModel.captureHandler.blurCaptureAsync(capturer, executor, blurParams, targetLoc, viewModel.cameraController.useFrontCamera.value).also { result ->
            EditorViewModel.handleEvent(viewModel, result)
            viewModel.processing.value = false
            viewModel.loading.value = false
        }
    }
}
