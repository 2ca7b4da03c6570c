// Stands in for material3's Icon(ImageVector, ...), whose Color parameter mangles its name for
// Java; hands on to the real Icon with the same parameters.
@file:JvmName("IconViews")

package material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
@JvmName("draw")
fun draw(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Color) =
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
