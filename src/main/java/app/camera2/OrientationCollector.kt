package app.camera2

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the orientation listener's updates, handling only the most recent one.
 */
class OrientationCollector(private val viewModel: EditorViewModel) {

    /**
     * Observes the listener's flow and passes each update to a [OrientationUpdater].
     * This is a long-running suspend function.
     */
    suspend fun collect() {
        // Each value gets a new OrientationUpdater; it only stores the value, so cancelling an
        // older one loses nothing the newest does not overwrite.
        val routine = viewModel.orientationSource
        // collectLatest cancels the OrientationUpdater work for an older update when a newer one
        // arrives. This call suspends for as long as the flow keeps emitting.
        routine.orientations()
            .collectLatest(OrientationUpdater(viewModel))
    }
}
