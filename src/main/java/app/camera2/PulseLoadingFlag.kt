package app.camera2

import kotlinx.coroutines.delay

/**
 * Sets the flag for 1.5 seconds, then clears it.
 */
private class PulseLoadingFlag(private val viewModel: EditorViewModel) {
    suspend fun invokeSuspend() {
        // autoSave is true for exactly 1500 ms.
        viewModel.autoSave.value = true
        delay(1500)
        viewModel.autoSave.value = false
    }
}
