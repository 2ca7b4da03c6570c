// Stands in for foundation's Modifier.background / clickable / border, whose Dp, Color and Role
// parameters give them mangled names Java can't call; each hands on to the real modifier.
@file:JvmName("ModifierAdapter")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import graphics.SolidFill

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

// Bit 0 of the default mask leaves enabled at its default (true), bit 1 the click label (null).
fun clickable(modifier: Modifier, enabled: Boolean, role: Any, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(enabled = defaults and 1 != 0 || enabled, role = role as Role, onClick = onClick)

fun border(modifier: Modifier, width: Float, brush: SolidFill, shape: Shape): Modifier = modifier.border(width.dp, brush.brush(), shape)
