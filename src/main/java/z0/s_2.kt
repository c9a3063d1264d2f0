package z0

import androidx.compose.ui.input.pointer.PointerInputChange

/** Whether a handler has consumed the change. */
fun PointerInputChange.b(): Boolean = isConsumed

/** Whether the pointer is down now. */
val PointerInputChange.d: Boolean
    get() = pressed

/** Whether the pointer was down at the previous event. */
val PointerInputChange.h: Boolean
    get() = previousPressed
