// Stands in for ui-graphics' ImageVector.Builder, whose constructor and addPath Java can't call
// (Dp, Color and value-class parameters): a 24x24 material icon builder with solid-filled paths.
package vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import graphics.SolidFill

class VectorBuilder(name: String) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fill: SolidFill) {
            builder.builder.addPath(nodes, fill = fill.brush())
        }
    }
}
