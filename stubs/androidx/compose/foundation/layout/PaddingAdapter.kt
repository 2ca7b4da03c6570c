// Stands in for foundation-layout's Modifier.padding(all), mangled for Java by its Dp parameter.
@file:JvmName("PaddingAdapter")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
