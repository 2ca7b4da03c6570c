package app.animation

import app.coroutines.Scope
import app.motion.AnimatedValue
import app.motion.MotionSpec
import app.state.AnimationHolder

class AnimateToValueRoutine(private val state: AnimationHolder, private val value: Float, private val spec: MotionSpec) {
    suspend operator fun invoke(scope: Scope) {
        val animatable = state.animatable as AnimatedValue
        val targetValue: Float = value
        // Suspends until the animation finishes or this coroutine is cancelled.
        AnimatedValue.animateTo(animatable, targetValue, spec)
    }
}
