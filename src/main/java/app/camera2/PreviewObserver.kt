package app.camera2

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Recomputes blur preview whenever parameters change, with debouncing and error reporting.
 */
class PreviewObserver(private val viewModel: EditorViewModel) {

    /**
     * Collects [EditorViewModel.blurParams] with a debounce delay,
     * runs the blur task on [Dispatchers.Default], and updates [EditorViewModel.blurredPreview].
     */
    suspend fun observe() {
        // collectLatest cancels the running block when new params arrive, so the delay below acts
        // as a debounce and only the last value in a burst is blurred.
        viewModel.blurParams.collectLatest { params ->
            // Wait briefly; a newer parameter value cancels this computation
            delay(80)

            // With no cached source bitmap there is nothing to blur, so this value is skipped.
            val bitmap = viewModel.previewSource ?: return@collectLatest
            try {
                val result = withContext(Dispatchers.Default) {
                    viewModel.captureHandler.blurTask(bitmap, params)
                }
                // The bitmap shown two updates ago is recycled here and the one being replaced is
                // kept in previousBlurredPreview, so the displayed bitmap is never recycled while on
                // screen.
                viewModel.previousBlurredPreview?.recycle()
                viewModel.previousBlurredPreview = viewModel.blurredPreview.value
                viewModel.blurredPreview.value = result
            } catch (e: CancellationException) {
                // A newer value superseded this computation; that is not a failure to report.
                throw e
            } catch (e: Exception) {
                // Any failure is logged and reported, and the collection continues with the next
                // params.
                Log.e("CameraViewModel", "Preview computation failed", e)
                viewModel.showMessage("Preview update failed")
            }
        }
    }
}
