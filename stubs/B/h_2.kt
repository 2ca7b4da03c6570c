// Stands in for the merged helpers DispatchCallback calls under B.h_2: o is ui's
// VelocityTracker.addPointerInputChange, S a failed require.
package B

import androidx.compose.ui.input.pointer.PointerInputChange

object h_2 {
    @JvmStatic
    fun o(tracker: J0.d_2, event: PointerInputChange) {
        add(tracker.J, event.uptimeMillis, event.position.x)
        add(tracker.K, event.uptimeMillis, event.position.y)
        tracker.I = event.uptimeMillis
    }

    @JvmStatic
    fun S(message: String): Nothing = throw IllegalArgumentException(message)

    private fun add(tracker: J0.c_2, time: Long, position: Float) {
        tracker.d[tracker.e] = doubleArrayOf(time.toDouble(), position.toDouble())
        tracker.e = (tracker.e + 1) % tracker.d.size
    }
}
