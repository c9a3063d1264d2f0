package R

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The drag thresholds of the modal bottom sheet. */
object a0_2 {

    /** The speed (per second) a fling must reach to move the sheet to the next anchor. */
    @JvmStatic
    val b: Dp = 125.dp
}
