// Stands in for ui viewinterop's internal AndroidViewHolder, reduced to its nested-scroll dispatcher,
// whose dispatchPostFling and dispatchPreFling hand packed velocities on to NestedScrollDispatcher.
package internals.ui

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

internal class AndroidViewHolder(dispatcher: NestedScrollDispatcher) {
    @JvmField
    val dispatcher = Fling(dispatcher)

    class Fling(private val dispatcher: NestedScrollDispatcher) {
        suspend fun dispatchPostFling(consumed: Long, available: Long) = dispatcher.dispatchPostFling(velocity(consumed), velocity(available))

        suspend fun dispatchPreFling(available: Long) = dispatcher.dispatchPreFling(velocity(available))

        // A packed velocity holds x in its high 32 bits and y in its low 32 bits.
        private fun velocity(packed: Long) = Velocity(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
