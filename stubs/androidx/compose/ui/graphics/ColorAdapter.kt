// Stands in for ui-graphics' Color.White, Color.Black and Color.copy(alpha), whose getters are
// mangled for Java; colours travel as their packed long value.
@file:JvmName("ColorAdapter")

package androidx.compose.ui.graphics

@JvmField val White: Long = Color.White.value.toLong()

@JvmField val Black: Long = Color.Black.value.toLong()

fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
