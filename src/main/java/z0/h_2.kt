package z0

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange

/** The changes of the event, one per pointer. */
val PointerEvent.a: List<PointerInputChange>
    get() = changes

/**
 * The event's type as one set bit: 1 shl n, where n is 0 unknown, 1 press, 2 release, 3 move,
 * 4 enter, 5 exit, 6 scroll; so a mask tests for several types at once.
 */
val PointerEvent.b: Int
    get() = 1 shl when (type) {
        PointerEventType.Press -> 1
        PointerEventType.Release -> 2
        PointerEventType.Move -> 3
        PointerEventType.Enter -> 4
        PointerEventType.Exit -> 5
        PointerEventType.Scroll -> 6
        else -> 0
    }
