// Stands in for ui-graphics' DrawContext.size (get/set) and DrawTransform.rotate, mangled for Java
// by their Size and Offset parameters; sizes and offsets travel as packed longs.
@file:JvmName("DrawContextAdapter")

package androidx.compose.ui.graphics.drawscope

fun getSize(context: DrawContext): Long = context.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL) }

fun setSize(context: DrawContext, size: Long) {
    context.size = size(size)
}

fun rotate(transform: DrawTransform, degrees: Float, pivot: Long) = transform.rotate(degrees, offset(pivot))
