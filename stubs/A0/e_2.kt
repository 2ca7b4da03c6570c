// Stands in for ui-graphics' DrawScope members that Java can't call (mangled by their Color, Offset,
// Size and Dp parameters): drawRect, drawLine, drawCircle, drawOval, size and Dp.toPx, each with the
// defaults its caller's mask leaves out (alpha 1, fill, no colour filter, SrcOver, butt cap); and
// drawPath(Path, Brush, ...), f, with mask bits 4 and 8 leaving alpha and style at their defaults.
@file:JvmName("e_2")

package A0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

internal fun offset(packed: Long) = Offset(x0.d(packed), x0.b(packed))

internal fun size(packed: Long) = Size(x0.d(packed), x0.b(packed))

internal fun color(packed: Long) = Color(packed.toULong())

fun Y(scope: DrawScope, color: Long, topLeft: Long, size: Long, defaults: Int) =
    scope.drawRect(color(color), offset(topLeft), size(size))

fun H(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, pathEffect: PathEffect?, defaults: Int) =
    scope.drawLine(color(color), offset(start), offset(end), width, pathEffect = pathEffect)

fun q(scope: DrawScope, color: Long, radius: Float, center: Long, style: h_2, defaults: Int) =
    scope.drawCircle(color(color), radius, offset(center), style = style.stroke())

fun U(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: h_2, colorFilter: Any?, blendMode: Int) =
    scope.drawOval(color(color), offset(topLeft), size(size), alpha, style.stroke())

fun b(scope: DrawScope): Long = scope.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL) }

fun B(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

fun f(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, if (mask and 8 != 0 || style == null) Fill else style)
