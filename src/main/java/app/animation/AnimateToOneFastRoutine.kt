package app.animation

import app.coroutines.Scope
import app.motion.AnimatedValue
import app.motion.Easings
import app.motion.MotionSpecs

class AnimateToOneFastRoutine(private val owner: Ripple) {
    suspend operator fun invoke(scope: Scope) {
        val ripple = owner
        val alpha = ripple.alpha
        val targetValue: Float = 1.0f
        // Fade-in is a short 75 ms linear tween, quicker than the 225 ms radius growth.
        val tweenSpec = MotionSpecs.tween(75, Easings.LINEAR)
        val spec = tweenSpec
        AnimatedValue.animateTo(alpha, targetValue, spec)
    }
}
