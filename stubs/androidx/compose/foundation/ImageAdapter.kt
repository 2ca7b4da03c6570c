// Stands in for foundation's Image(ImageBitmap, contentDescription, modifier, contentScale), which
// Java reaches only through a hidden or mangled overload.
@file:JvmName("ImageAdapter")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
fun image(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
    Image(bitmap, contentDescription, modifier, contentScale = contentScale)
