// Stands in for foundation-layout's Modifier.size / width, mangled for Java by their Dp parameter.
@file:JvmName("SizeModifierAdapter")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
