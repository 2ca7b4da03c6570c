// Stands in for material-ripple's internal StateLayer: the animated alpha it holds.
package app.state

import androidx.compose.animation.core.Animatable

class AnimationHolder {
    val animatable = Animatable(0f)
}
