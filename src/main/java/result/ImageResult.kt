package result

/**
 * Outcome of processing an image; Error carries the message shown to the user and the cause.
 */
sealed class ImageResult {
    data class Error @JvmOverloads constructor(val message: String, val cause: Throwable? = null) : ImageResult()
}
