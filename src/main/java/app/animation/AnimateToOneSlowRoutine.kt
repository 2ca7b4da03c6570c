package app.animation

import app.coroutines.Scope
import app.motion.AnimatedValue
import app.motion.Easings
import app.motion.MotionSpecs

class AnimateToOneSlowRoutine(private val owner: Ripple) {
    suspend operator fun invoke(scope: Scope) {
        val ripple = owner
        val radius = ripple.radius
        val targetValue: Float = 1.0f
        // Radius grows over 225 ms with fast-out-slow-in easing.
        val tweenSpec = MotionSpecs.tween(225, Easings.FAST_OUT_SLOW_IN)
        AnimatedValue.animateTo(radius, targetValue, tweenSpec)
    }
}
