/*
 * Animates the ripple's center from its current value to 1 over 225 ms with linear easing, and
 * suspends the caller until that animation finishes.
 */
package app.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

import kotlinx.coroutines.CoroutineScope

class AnimateToOneBoundRoutine(private val owner: Ripple) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val ripple = owner
        val center = ripple.center
        val targetValue: Float = 1.0f
        val tweenSpec = tween<Float>(225, easing = LinearEasing)
        val spec = tweenSpec
        center.animateTo(targetValue, spec)
    }
}
