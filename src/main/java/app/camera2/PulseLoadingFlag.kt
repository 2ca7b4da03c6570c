package app.camera2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Sets the flag for 1.5 seconds, then clears it.
 */
class PulseLoadingFlag(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // savedNoticeVisible is true for exactly 1500 ms.
        viewModel.savedNoticeVisible.value = true
        delay(1500)
        viewModel.savedNoticeVisible.value = false
    }
}
