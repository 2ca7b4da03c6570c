package app.animation

import app.coroutines.Scope
import app.motion.AnimatedValue
import app.motion.Easings
import app.motion.MotionSpecs

class AnimateToZeroMediumRoutine(private val owner: Ripple) {
    suspend operator fun invoke(scope: Scope) {
        val ripple = owner
        val alpha = ripple.alpha
        val targetValue: Float = 0.0f
        // Fade-out takes 150 ms linearly, twice the 75 ms fade-in.
        val tweenSpec = MotionSpecs.tween(150, Easings.LINEAR)
        AnimatedValue.animateTo(alpha, targetValue, tweenSpec)
    }
}
