// Stands in for foundation-layout's Modifier.size / width, mangled for Java by their Dp parameter.
@file:JvmName("c_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun f(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun d(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
