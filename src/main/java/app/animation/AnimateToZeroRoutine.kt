package app.animation

import app.coroutines.Scope
import app.motion.AnimatedValue
import app.motion.MotionSpec
import app.state.AnimationHolder

class AnimateToZeroRoutine(private val state: AnimationHolder, private val spec: MotionSpec) {
    suspend operator fun invoke(scope: Scope) {
        val animatable = state.animatable as AnimatedValue
        val targetValue: Float = 0.0f
        // Suspends until the value reaches zero or the coroutine is cancelled.
        AnimatedValue.animateTo(animatable, targetValue, spec)
    }
}
