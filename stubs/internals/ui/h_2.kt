// Stands in for ui viewinterop's internal AndroidViewHolder, reduced to its nested-scroll dispatcher
// I: a and b hand packed velocities on to NestedScrollDispatcher's post-fling and pre-fling.
package internals.ui

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

internal class h_2(dispatcher: NestedScrollDispatcher) {
    @JvmField
    val I = Fling(dispatcher)

    class Fling(private val dispatcher: NestedScrollDispatcher) {
        suspend fun a(consumed: Long, available: Long) = dispatcher.dispatchPostFling(velocity(consumed), velocity(available))

        suspend fun b(available: Long) = dispatcher.dispatchPreFling(velocity(available))

        // A packed velocity holds x in its high 32 bits and y in its low 32 bits.
        private fun velocity(packed: Long) = Velocity(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
