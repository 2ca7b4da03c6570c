/*
 * Fades the ripple's alpha from its current value up to 1 over a short 75 ms linear tween, and
 * suspends the caller until the fade completes.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope

class AnimateToOneFastRoutine(private val owner: Ripple) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ripple = owner
        val alpha = ripple.alpha
        val targetValue: Float = 1.0f
        val tweenSpec = tween<Float>(75, easing = LinearEasing)
        val spec = tweenSpec
        alpha.animateTo(targetValue, spec)
    }
}
