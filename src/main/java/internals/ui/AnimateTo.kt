package internals.ui

/**
 * The target is handed to I.b unchanged.
 */
internal suspend fun h_2.animateTo(target: Long) {
    I.b(target)
}
