package pointer

import androidx.compose.ui.geometry.Offset

/** One pointer in a raw pointer event, before it is turned into a change (Compose's PointerInputEventData). */
class PointerInputEventData(
    val id: Long,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<Any?> = emptyList(),
    val scrollDelta: Offset = Offset.Zero,
    val originalEventPosition: Offset = Offset.Zero,
)
