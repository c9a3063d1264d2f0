package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Drawing calls with colours and corner radii passed packed in longs. */
object DrawOps {

    /**
     * Fills the whole draw area with a rounded rectangle of [color] (a packed [Color]), with the
     * corner radius [cornerRadius] packed as two floats, x in the high and y in the low 32 bits.
     */
    @JvmStatic
    fun drawRoundRect(scope: DrawScope, color: Long, cornerRadius: Long) {
        val radiusX = Float.fromBits((cornerRadius ushr 32).toInt())
        val radiusY = Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt())
        scope.drawRoundRect(color = Color(color.toULong()), cornerRadius = CornerRadius(radiusX, radiusY))
    }
}
