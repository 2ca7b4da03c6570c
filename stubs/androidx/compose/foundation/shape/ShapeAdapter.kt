// Stands in for foundation's RoundedCornerShape(Dp), mangled for Java by its Dp parameter.
@file:JvmName("ShapeAdapter")

package androidx.compose.foundation.shape

import androidx.compose.ui.unit.dp

fun roundedCornerShape(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
