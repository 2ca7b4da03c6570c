// Adapter for ui-graphics' DrawScope.drawPath(Path, Brush, ...), which Java can't call (mangled
// name): f hands on to it, with mask bits 4 and 8 leaving alpha and style at their defaults.
package A0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object e_2 {
    @JvmStatic
    fun f(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
        scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, if (mask and 8 != 0 || style == null) Fill else style)
    }
}
