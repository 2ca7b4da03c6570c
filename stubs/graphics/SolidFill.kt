// Stands in for ui-graphics' SolidColor(Color), whose constructor Java can't call; carries the
// packed colour to the calls that take a Brush.
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidFill(val color: Long) {
    fun brush(): Brush = SolidColor(Color(color.toULong()))
}
