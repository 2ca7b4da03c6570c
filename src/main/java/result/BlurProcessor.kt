package result

import android.graphics.Bitmap
import android.location.Location
import app.capture.DeviceHelper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Saves one blurred bitmap under a time-stamped file name through the photo saver. Blocking: the
 * caller runs it off the main thread.
 */
class BlurProcessor(
    private val blurredBitmap: Bitmap,
    private val location: Location?,
    private val photoSaver: DeviceHelper
) {
    /**
     * The file name uses the device's local time at the moment of the call.
     */
    fun process(): ImageResult {
        // The saver holds the file-name formatter in its secondary slot.
        val filename = "TiltShift_" + (photoSaver.secondary as DateTimeFormatter).format(LocalDateTime.now()) + ".jpg"
        // A null location is passed on unchanged, together with the saver's result.
        return DeviceHelper.saveImageToMediaStore(photoSaver, filename, blurredBitmap, location)
    }
}
