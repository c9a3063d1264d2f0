package pointer

import androidx.compose.ui.geometry.Offset

/**
 * A pointer's change between two events: its current and previous time, position and down state
 * (the fields of Compose's PointerInputChange, built by AesCrypto.mapNodes).
 */
class MarkerState(
    val id: Long,
    val uptime: Long,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Offset,
    val previousDown: Boolean,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Offset,
    val originalEventPosition: Offset,
)
