// Stands in for the merged ui helpers DispatchCallback calls: addPointerInputChange is ui's
// VelocityTracker.addPointerInputChange, throwIllegalArgumentException a failed require.
package internals.ui

import androidx.compose.ui.input.pointer.PointerInputChange

object VelocityTrackerHelpers {
    @JvmStatic
    fun addPointerInputChange(tracker: VelocityTracker, event: PointerInputChange) {
        add(tracker.xVelocityTracker, event.uptimeMillis, event.position.x)
        add(tracker.yVelocityTracker, event.uptimeMillis, event.position.y)
        tracker.lastMoveEventTimeStamp = event.uptimeMillis
    }

    @JvmStatic
    fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)

    private fun add(tracker: VelocityTracker1D, time: Long, position: Float) {
        tracker.samples[tracker.index] = doubleArrayOf(time.toDouble(), position.toDouble())
        tracker.index = (tracker.index + 1) % tracker.samples.size
    }
}
