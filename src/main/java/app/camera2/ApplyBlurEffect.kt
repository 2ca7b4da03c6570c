package app.camera2

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.camera.tiltshift.GalleryBlurProcessor

class ApplyBlurEffect(
    private val viewModel: EditorViewModel,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The location is passed only while geotagging is enabled; otherwise the processor gets
        // null.
        val inputs =
            viewModel.blurParams.value to (if (viewModel.geotagEnabled.value) viewModel.location.value else null)

        // The blur runs on the default dispatcher; the view model is updated afterwards, back on the
        // caller's context.
        val result = withContext(Dispatchers.Default) { GalleryBlurProcessor(viewModel.captureHandler, uri, inputs.first, inputs.second).process() }
        EditorViewModel.handleEvent(viewModel, result)
        viewModel.closeGalleryImage()
        viewModel.processing.value = false
        viewModel.loading.value = false
    }
}
