package app.camera2

import android.location.Location
import no.obmevel.tiltshift.effect.BlurParameters
import x.A_2

private class ProcessImage(
    private val viewModel: EditorViewModel,
    private val capturer: A_2
) {
    suspend fun invokeSuspend() {
        val executor = viewModel.processor.executor
        var blurParams: BlurParameters = viewModel.blurParams.value
        val rotation = viewModel.rotation.value.toInt()
        // The location goes with the capture only while geotagging is enabled; otherwise null.
        var targetLoc: Location? = if (viewModel.geotagEnabled.value) viewModel.cropRect.value else null
        // The front-camera flag is passed along with the blur parameters, and the handled result
        // then resets showGrid and flash.
        viewModel.exporter.blurCaptureAsync(capturer, executor, blurParams, targetLoc, viewModel.processor.useFrontCamera.value).also { result ->
            EditorViewModel.handleEvent(viewModel, result)
            viewModel.showGrid.value = false
            viewModel.flash.value = false
        }
    }
}
