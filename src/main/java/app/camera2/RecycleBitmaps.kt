/*
 * Runs as a suspending block over a scope, tearing down the gallery bitmaps in a fixed order.
 */
package app.camera2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Waits for [job], then clears the bitmap state and recycles the held bitmaps.
 */
class RecycleBitmaps(
    private val job: Job?,
    private val viewModel: EditorViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Recycling starts only once job completes; a null job means no wait.
        job?.join()

        val preview = viewModel.galleryBitmap.value
        val image = viewModel.blurredPreview.value

        // State is cleared before recycling, so collectors are not handed an already recycled
        // bitmap.
        viewModel.galleryBitmap.value = null
        viewModel.galleryImageUri.value = null
        viewModel.blurredPreview.value = null

        preview?.recycle()
        image?.recycle()

        viewModel.previousBlurredPreview?.recycle()
        viewModel.previousBlurredPreview = null

        viewModel.previewSource?.recycle()
        viewModel.previewSource = null
    }
}
