/*
 * Grows the ripple's radius to 1 over 225 ms with FastOutSlowIn easing, so it moves quickly at
 * first and slows near the end, and suspends meanwhile.
 */
package app.animation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope

class AnimateToOneSlowRoutine(private val owner: Ripple) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ripple = owner
        val radius = ripple.radius
        val targetValue: Float = 1.0f
        val tweenSpec = tween<Float>(225, easing = FastOutSlowInEasing)
        radius.animateTo(targetValue, tweenSpec)
    }
}
