package app.camera2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the saved notice for 1.5 seconds, then hides it.
 */
class PulseSavedNotice(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; cancelling during the delay skips the false write and leaves the notice
     * shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // savedNoticeVisible is true for exactly 1500 ms.
        viewModel.savedNoticeVisible.value = true
        delay(1500)
        viewModel.savedNoticeVisible.value = false
    }
}
