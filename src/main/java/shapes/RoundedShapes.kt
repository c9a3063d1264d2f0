package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Rounded corner shapes by corner size.
 */
object RoundedShapes {

    /** A shape with all four corners rounded by [corner] dp. */
    @JvmStatic
    fun rounded(corner: Float): RoundedCornerShape = RoundedCornerShape(corner.dp)
}
