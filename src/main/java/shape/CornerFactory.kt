package shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/** Builds the corner sizes of the theme's shapes. */
object CornerFactory {

    /** A corner rounded by [sizeDp] dp; 0 gives a square corner. */
    @JvmStatic
    fun cornerSize(sizeDp: Int): CornerSize = CornerSize(sizeDp.dp)
}
