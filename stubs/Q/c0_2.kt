// Stands in for animation-core's internal Transition.animateTo frame loop: each frame it hands the
// frame time on to the transition.
package Q

import androidx.compose.runtime.withFrameNanos

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

class c0_2(private val target: e0_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            withFrameNanos { target.playTimeNanos = it }
        }
    }
}
