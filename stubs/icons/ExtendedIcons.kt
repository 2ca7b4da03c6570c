// Stands in for the caches behind material-icons-extended's getters (not served): each icon the
// code builds itself is kept here after its first build.
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object ExtendedIcons {
    @JvmField var flipCamera: ImageVector? = null
    @JvmField var photoLibrary: ImageVector? = null
    @JvmField var restartAlt: ImageVector? = null
    @JvmField var locationOff: ImageVector? = null
    @JvmField var tune: ImageVector? = null
}
