package app.camera2

import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import app.location.LocationUpdatesRoutine

/**
 * Collects the updates built from [EditorViewModel.locationClient] into the view model.
 */
internal class LocationCollector(
    private val viewModel: EditorViewModel
) {
    /**
     * This suspends until the flow closes or the caller is cancelled; the routine's callback
     * starts only once collection begins.
     */
    suspend fun collect() {
        // Each location the routine emits is written straight into the view model's location;
        // collectLatest drops a pending write when a newer location arrives.
        val locationFlow = callbackFlow(LocationUpdatesRoutine(viewModel.locationClient))

        locationFlow.collectLatest { location ->
            viewModel.location.value = location
        }
    }
}
