package icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The outlined phone icon of the attachment previews; built on first use and kept here, so later
 * compositions reuse it.
 */
object PhoneIcon {
    @JvmField
    var cached: ImageVector? = null
}
