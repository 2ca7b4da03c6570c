package internals.ui

// The flag decides whether the amount goes in as the first or the second argument.
internal suspend fun animateShift(isVertical: Boolean, holder: AndroidViewHolder, shiftAmount: Long) {
    // Horizontal passes the amount second; vertical passes it first.
    if (!isVertical) holder.dispatcher.dispatchPostFling(0L, shiftAmount) else holder.dispatcher.dispatchPostFling(shiftAmount, 0L)
}
