package app.camera2

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.camera.tiltshift.GalleryLoadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadPreviewBitmap(
    private val viewModel: EditorViewModel,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // loading stays true only while the bitmap decodes, and is reset before either outcome.
        viewModel.loading.value = true

        val currentBitmap = withContext(Dispatchers.Default, GalleryLoadTask(viewModel.captureHandler, uri, null) as suspend CoroutineScope.() -> Bitmap?)
        viewModel.loading.value = false

        // A null decode vibrates, reports via showMessage and stops before any state changes.
        if (currentBitmap == null) {
            viewModel.vibrator.vibrateError()
            viewModel.showMessage("Failed to load image")
            return
        }

        viewModel.galleryBitmap.value = currentBitmap
        viewModel.galleryImageUri.value = uri

        // Any exception from building the preview source becomes null, so it takes the same
        // failure path as a bad decode.
        val newBitmap = try {
            withContext(Dispatchers.Default, BitmapDownscaleCoroutine(currentBitmap, null) as suspend CoroutineScope.() -> Bitmap)
        } catch (exception: Exception) {
            Log.e(
                "CameraViewModel",
                "Failed to create preview source",
                exception
            )
            null
        }

        if (newBitmap != null) {
            viewModel.previewSource = newBitmap

            // Replace the running preview job
            viewModel.previewJob?.cancel()
            // Cancelling first leaves only one PreviewObserver running, on the new previewSource.
            viewModel.previewJob = viewModel.viewModelScope.launch {
                PreviewObserver(viewModel).observe()
            }
        } else {
            // galleryBitmap and galleryImageUri are already set here; closeGalleryImage runs after
            // the error is reported.
            viewModel.vibrator.vibrateError()
            viewModel.showMessage("Failed to prepare image for preview")
            viewModel.closeGalleryImage()
        }
    }
}
