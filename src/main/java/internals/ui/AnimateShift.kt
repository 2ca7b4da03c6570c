package internals.ui

// The flag decides whether the amount goes in as the first or the second argument.
internal suspend fun animateShift(isVertical: Boolean, holder: h_2, shiftAmount: Long) {
    // Horizontal passes the amount second; vertical passes it first.
    if (!isVertical) holder.I.a(0L, shiftAmount) else holder.I.a(shiftAmount, 0L)
}
