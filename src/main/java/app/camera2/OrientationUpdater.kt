package app.camera2

/**
 * Puts each device orientation reading into [EditorViewModel.orientation].
 */
class OrientationUpdater(private val viewModel: EditorViewModel) : suspend (Int) -> Unit {
    /**
     * The reading is stored as given, with no range check.
     */
    override suspend fun invoke(orientation: Int) {
        viewModel.orientation.value = orientation
    }
}
