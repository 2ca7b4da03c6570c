package app.combine

/**
 * Yields the values of [SelectState.indices] first, then the set bits of
 * [SelectState.count] offset by [SelectState.index], then the set bits of
 * [SelectState.upperCount] offset by [SelectState.index] plus 64.
 */
internal fun SelectState.indexSequence(): Sequence<Int> = sequence {
    // Indices are yielded before any bits, so callers see the listed changes first, in list order.
    val staleIndices = indices
    if (staleIndices != null) {
        for (changedIndex in staleIndices) {
            yield(changedIndex)
        }
    }
    if (count != 0L) {
        // Each set bit k of count yields index + k; for count 0b101 and index 10 this yields 10
        // and 12.
        for (next in 0 until Long.SIZE_BITS) {
            if ((count and (1L shl next)) != 0L) {
                yield(index + next)
            }
        }
    }
    if (upperCount != 0L) {
        for (next in 0 until Long.SIZE_BITS) {
            if ((upperCount and (1L shl next)) != 0L) {
                // Bits of upperCount cover the next 64 positions, so bit 0 maps to index + 64.
                yield(Long.SIZE_BITS + next + index)
            }
        }
    }
}
