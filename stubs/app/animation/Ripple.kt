// Stands in for material-ripple's internal RippleAnimation: the centre, alpha and radius it animates
// as 0..1 fractions, and animate(), which fades in and then out through this package's routines.
package app.animation

import androidx.compose.animation.core.Animatable

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class Ripple {
    val center = Animatable(0f)
    val alpha = Animatable(0f)
    val radius = Animatable(0f)

    suspend fun animate() {
        coroutineScope {
            launch { AnimateToOneBoundRoutine(this@Ripple)(this) }
            launch { AnimateToOneFastRoutine(this@Ripple)(this) }
            launch { AnimateToOneSlowRoutine(this@Ripple)(this) }
        }
        coroutineScope { AnimateToZeroMediumRoutine(this@Ripple)(this) }
    }
}
