// Stands in for material3's CircularProgressIndicator(modifier, color, strokeWidth, trackColor,
// strokeCap), whose Color/Dp/StrokeCap parameters mangle its name for Java.
@file:JvmName("B_2")

package c0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("a")
fun a(modifier: Modifier, color: Color, strokeWidth: Dp, trackColor: Color, strokeCap: StrokeCap) =
    CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)
