package app.camera.tiltshift

import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.obmevel.tiltshift.effect.BlurParameters
import result.BlurProcessor
import result.ImageResult

/**
 * Loads a gallery image, applies the blur effect and saves the blurred result.
 * The intermediate bitmaps are recycled; on success the thumbnail is handed over with the result.
 */
class GalleryBlurProcessor(
    private val loader: ImageCaptureHandler,
    private val uri: Uri,
    private val blurParameters: BlurParameters,
    private val location: Location?
) {

    suspend fun process(): ImageResult {
        var original: Bitmap? = null
        var blurred: Bitmap? = null
        var thumbnail: Bitmap? = null

        try {
            original = loader.loadBitmap(uri)
                ?: return ImageResult.Error("Failed to load image")

            // The rotated bitmap takes the place of the loaded one
            original = loader.applyExifRotation(uri, original)

            blurred = loader.blurBitmap(original, blurParameters)
            thumbnail = loader.createThumbnail(blurred)

            // A val snapshot lets the IO lambda capture the bitmap, since the var blurred cannot
            // be smart-cast inside it.
            val blurBitmap = blurred
            // The save step runs on the IO dispatcher; loading and blurring stay on the caller's
            // dispatcher.
            val result = withContext(Dispatchers.IO) {
                val saveDetail = BlurProcessor(
                    blurredBitmap = blurBitmap,
                    location = location,
                    photoSaver = loader.photoSaver
                )
                saveDetail.process()
            }
            if (result is ImageResult.Success) {
                val success = result.copy(thumbnailBitmap = thumbnail)
                // The thumbnail now belongs to the result and must not be recycled
                thumbnail = null
                // Returning from inside try still runs finally, which recycles original and
                // blurred but skips the handed-over thumbnail.
                return success
            }
            return result
        } catch (e: SecurityException) {
            Log.e("ImageCaptureHandler", "Permission denied while processing gallery image", e)
            return ImageResult.Error("Permission denied. Please grant access and try again.", e)
        } catch (e: Exception) {
            Log.e("ImageCaptureHandler", "Gallery image processing failed", e)
            return ImageResult.Error("Failed to process image. Please try again.", e)
        } finally {
            // Recycled first so that an error after thumbnail creation, or a non-success save,
            // never leaks it; on success it was set to null and survives.
            thumbnail?.recycle()
            original?.recycle()
            blurred?.recycle()
        }
    }
}
