/*
 * Animates a holder's shared animatable back to 0 with a caller-supplied spec; this is the same as
 * AnimateToValueRoutine with its target fixed at 0.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

import app.state.AnimationHolder

import kotlinx.coroutines.CoroutineScope

class AnimateToZeroRoutine(private val state: AnimationHolder, private val spec: AnimationSpec<Float>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the Animatable class is checked at runtime, because its Float type arguments are
        // erased.
        val animatable = state.animatable as Animatable<Float, AnimationVector1D>
        val targetValue: Float = 0.0f
        animatable.animateTo(targetValue, spec)
    }
}
