package A

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.ui.unit.IntOffset

/** Visibility thresholds of animated values, as the compiled transition code reads them. */
object M0_2 {

    /** An offset animation counts as finished within one pixel on each axis. */
    val a: IntOffset = IntOffset.VisibilityThreshold
}
