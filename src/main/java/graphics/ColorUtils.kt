package graphics

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toAndroidRect

/** Color values as packed longs, and other Compose graphics helpers. */
object ColorUtils {

    /** The rectangle shape, with square corners. */
    @JvmField
    val rectangleShape: Shape = RectangleShape

    /** The packed color value of the ARGB color [argb], e.g. 0xFF000000 for opaque black. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    /** Same as [color]. */
    @JvmStatic
    fun colorOf(argb: Long): Long = color(argb)

    /** The relative luminance of the packed color value [color], from 0 (black) to 1 (white). */
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()

    /** The relative luminance of the packed color value [color], from 0 (black) to 1 (white). */
    fun luminance(color: ULong): Float = Color(color).luminance()

    /** [rect] as an Android rectangle, its edges truncated to whole pixels. */
    @JvmStatic
    fun toAndroidRect(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
