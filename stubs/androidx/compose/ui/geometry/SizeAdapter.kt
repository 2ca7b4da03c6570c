// Stands in for ui-geometry's Size.width / Size.height, mangled for Java; a Size travels as its
// packed long value (width in the high 32 bits, height in the low 32 bits).
@file:JvmName("SizeAdapter")

package androidx.compose.ui.geometry

fun getWidth(size: Long): Float = Float.fromBits((size shr 32).toInt())

fun getHeight(size: Long): Float = Float.fromBits(size.toInt())
