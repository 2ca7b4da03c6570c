package internals.ui

/**
 * The target is handed to dispatcher.dispatchPreFling unchanged.
 */
internal suspend fun AndroidViewHolder.animateTo(target: Long) {
    dispatcher.dispatchPreFling(target)
}
