package result

import android.graphics.Bitmap
import android.net.Uri

/**
 * The outcome of saving an image: the saved Uri with the thumbnail shown for it, or a message for
 * the user with the failure behind it.
 */
sealed class ImageResult {
    /**
     * thumbnailBitmap may be null.
     */
    data class Success(@JvmField val uri: Uri, @JvmField val thumbnailBitmap: Bitmap?) : ImageResult()

    data class Error @JvmOverloads constructor(@JvmField val message: String, @JvmField val cause: Throwable? = null) : ImageResult()
}
