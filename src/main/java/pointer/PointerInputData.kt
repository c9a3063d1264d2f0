package pointer

import androidx.compose.ui.geometry.Offset

/** The last known state of a pointer that is down, kept between events (Compose's PointerInputData). */
class PointerInputData(val uptime: Long, val positionOnScreen: Offset, val down: Boolean)
