// Stands in for foundation's Image(ImageBitmap, contentDescription, modifier, contentScale), which
// Java reaches only through a hidden or mangled overload.
@file:JvmName("c_2")

package x

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

@Composable
fun b(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
    Image(bitmap, contentDescription, modifier, contentScale = contentScale)
