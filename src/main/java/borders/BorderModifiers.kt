package borders

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Border modifiers with the width in dp and the color as a packed value. */
object BorderModifiers {

    /** [modifier] with a border [widthDp] dp wide in [color], drawn along [shape]. */
    @JvmStatic
    fun border(modifier: Modifier, widthDp: Int, color: ULong, shape: Shape): Modifier =
        modifier.border(widthDp.dp, Color(color), shape)

    /** [modifier] with a border [widthDp] dp wide in the packed color [color], drawn along [shape]. */
    @JvmStatic
    fun border(modifier: Modifier, widthDp: Int, color: Long, shape: Shape): Modifier =
        border(modifier, widthDp, color.toULong(), shape)
}
