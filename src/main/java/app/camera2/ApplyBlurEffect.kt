package app.camera2

import android.net.Uri
import kotlinx.coroutines.withContext
import L2.C_2
import app.camera.tiltshift.GalleryBlurProcessor

private class ApplyBlurEffect(
    private val viewModel: EditorViewModel,
    private val uri: Uri
) {
    suspend fun invokeSuspend() {
        // The location is passed only while geotagging is enabled; otherwise the processor gets
        // null.
        val geoLocation =
            viewModel.blurParams.value to (if (viewModel.geotagEnabled.value) viewModel.cropRect.value else null)

        // The blur runs on the C_2.b context; the view model is updated afterwards, back on the
        // caller's context.
        val formatAndQuality = withContext(C_2.b, GalleryBlurProcessor(viewModel.exporter, uri, geoLocation.first, geoLocation.second))
        EditorViewModel.handleEvent(viewModel, formatAndQuality)
        viewModel.reloadImage()
        viewModel.showGrid.value = false
        viewModel.flash.value = false
    }
}
