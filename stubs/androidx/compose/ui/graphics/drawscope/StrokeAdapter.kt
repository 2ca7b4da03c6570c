// Stands in for ui-graphics' drawscope.Stroke, whose constructor Java can't call (its cap and join
// are value classes); the mask bits 2, 4, 8, 16 leave miter, cap, join and path effect at their
// defaults, as Stroke's own defaults do.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

class StrokeAdapter(val width: Float, val miter: Float, val cap: Int, val join: Int, val pathEffect: PathEffect?, val defaults: Int) {
    fun stroke() = Stroke(
        width = width,
        miter = if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (defaults and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        join = if (defaults and 8 != 0) Stroke.DefaultJoin else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
        pathEffect = if (defaults and 16 != 0) null else pathEffect
    )
}
