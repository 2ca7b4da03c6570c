// Stands in for ui-graphics' Color.White, Color.Black and Color.copy(alpha), whose getters are
// mangled for Java; colours travel as their packed long value.
@file:JvmName("q_2")

package y0

import androidx.compose.ui.graphics.Color

@JvmField val d: Long = Color.White.value.toLong()

@JvmField val b: Long = Color.Black.value.toLong()

fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
