// Stands in for material3's indeterminate CircularProgressIndicator(modifier, color, strokeWidth,
// trackColor, strokeCap), whose Color/Dp/StrokeCap parameters mangle its name for Java, and which
// fails at run time against the served animation-core 1.6.0 (material3 1.1.2 calls the removed
// KeyframesSpecConfig.at(Object, int)): a quarter arc of material3's determinate indicator, turning
// once a second.
@file:JvmName("ProgressIndicatorAdapter")

package androidx.compose.material3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("indeterminateCircularProgressIndicator")
fun indeterminateCircularProgressIndicator(modifier: Modifier, color: Color, strokeWidth: Dp, trackColor: Color, strokeCap: StrokeCap) {
    val angle by rememberInfiniteTransition().animateFloat(0f, 360f, infiniteRepeatable(tween(1000, easing = LinearEasing)))
    // Unlike material3's indeterminate indicator, the arc's length never changes; only its
    // rotation does.
    CircularProgressIndicator(0.25f, modifier.rotate(angle), color, strokeWidth, trackColor, strokeCap)
}
