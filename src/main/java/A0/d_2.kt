package A0

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange

/** Velocity tracking helpers (Compose's VelocityTrackerKt) for code that passes the tracker. */
object d_2 {
    /** Adds the position of [change] to what [tracker] measures the velocity from. */
    @JvmStatic
    fun a(tracker: VelocityTracker, change: PointerInputChange) {
        tracker.addPointerInputChange(change)
    }
}
