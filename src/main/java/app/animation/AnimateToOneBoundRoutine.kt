package app.animation

import app.coroutines.Scope
import app.motion.AnimatedValue
import app.motion.Easings
import app.motion.MotionSpecs

class AnimateToOneBoundRoutine(private val owner: Ripple) {
    suspend operator fun invoke(scope: Scope) {
        val ripple = owner
        val center = ripple.center
        val targetValue: Float = 1.0f
        // The center moves over 225 ms linearly, matching the radius duration so both settle
        // together.
        val tweenSpec = MotionSpecs.tween(225, Easings.LINEAR)
        val spec = tweenSpec
        AnimatedValue.animateTo(center, targetValue, spec)
    }
}
