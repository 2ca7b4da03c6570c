/*
 * Fades the ripple's alpha down to 0 over 150 ms with linear easing, and suspends the caller until
 * the fade has finished.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope

class AnimateToZeroMediumRoutine(private val owner: Ripple) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ripple = owner
        val alpha = ripple.alpha
        val targetValue: Float = 0.0f
        val tweenSpec = tween<Float>(150, easing = LinearEasing)
        alpha.animateTo(targetValue, tweenSpec)
    }
}
