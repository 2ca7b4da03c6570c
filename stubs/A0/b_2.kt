// Stands in for ui-graphics' DrawContext.size (get/set) and DrawTransform.rotate, mangled for Java
// by their Size and Offset parameters; sizes and offsets travel as packed longs.
@file:JvmName("b_2")

package A0

import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

fun o(context: DrawContext): Long = context.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL) }

fun F(context: DrawContext, size: Long) {
    context.size = size(size)
}

fun z(transform: DrawTransform, degrees: Float, pivot: Long) = transform.rotate(degrees, offset(pivot))
