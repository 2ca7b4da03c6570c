// Stands in for foundation's RoundedCornerShape(Dp), mangled for Java by its Dp parameter.
@file:JvmName("e_2")

package W

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
