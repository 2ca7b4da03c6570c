// Stands in for ui-graphics' DrawScope members that Java can't call (mangled by their Color, Offset,
// Size and Dp parameters): drawRect, drawLine, drawCircle, drawOval, size and Dp.toPx, each with the
// defaults its caller's mask leaves out (alpha 1, fill, no colour filter, SrcOver, butt cap); and
// drawPath(Path, Brush, ...), with mask bits 4 and 8 leaving alpha and style at their defaults.
@file:JvmName("DrawScopeAdapter")

package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.getHeight
import androidx.compose.ui.geometry.getWidth
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

internal fun offset(packed: Long) = Offset(getWidth(packed), getHeight(packed))

internal fun size(packed: Long) = Size(getWidth(packed), getHeight(packed))

internal fun color(packed: Long) = Color(packed.toULong())

fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, defaults: Int) =
    scope.drawRect(color(color), offset(topLeft), size(size))

fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, pathEffect: PathEffect?, defaults: Int) =
    scope.drawLine(color(color), offset(start), offset(end), width, pathEffect = pathEffect)

fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: StrokeAdapter, defaults: Int) =
    scope.drawCircle(color(color), radius, offset(center), style = style.stroke())

/**
 * The colour filter and blend mode are dropped here; DrawScope's drawOval applies them.
 */
fun drawOval(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: StrokeAdapter, colorFilter: Any?, blendMode: Int) =
    scope.drawOval(color(color), offset(topLeft), size(size), alpha, style.stroke())

fun getSize(scope: DrawScope): Long = scope.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL) }

fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, if (mask and 8 != 0 || style == null) Fill else style)
