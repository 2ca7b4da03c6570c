package app.camera2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for 2 seconds, then resets [EditorViewModel.message] to null.
 */
class ClearMessageAfterDelay(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The path is cleared after 2000 ms.
        delay(2000)
        viewModel.message.value = null
    }
}
