package Q

import androidx.compose.animation.core.Spring
import androidx.compose.ui.geometry.Offset

/** The animation constants of the text selection magnifier. */
object T_2 {

    /** How close the magnifier's animated position must get to its target to count as arrived. */
    @JvmStatic
    val a: Offset = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold)
}
