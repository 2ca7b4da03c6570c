// Stands in for material-ripple's internal ripple indication node: it draws its content and a
// circle for each ripple in activeInteractions.
package app.animation

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

class RippleHost : Modifier.Node(), DrawModifierNode {
    val activeInteractions = mutableMapOf<Interaction, Ripple>()

    override fun ContentDrawScope.draw() {
        drawContent()
        for (ripple in activeInteractions.values) {
            // Always black; material-ripple draws in its ripple colour.
            drawCircle(Color.Black, radius = ripple.radius.value * size.minDimension / 2, alpha = ripple.alpha.value)
        }
    }
}
