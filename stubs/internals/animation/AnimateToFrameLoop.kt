// Stands in for animation-core's internal Transition.animateTo frame loop: each frame it hands the
// frame time on to the transition.
package internals.animation

import androidx.compose.runtime.withFrameNanos

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

class AnimateToFrameLoop(private val target: TransitionState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            withFrameNanos { target.playTimeNanos = it }
        }
    }
}
