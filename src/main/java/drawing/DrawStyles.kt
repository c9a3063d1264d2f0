package drawing

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** How shapes and glyphs are drawn. */
object DrawStyles {
    /** Filled. */
    @JvmField
    val fill: DrawStyle = Fill
}
