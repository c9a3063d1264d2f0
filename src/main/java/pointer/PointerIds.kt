package pointer

import androidx.compose.ui.input.pointer.PointerId

/** Compares pointer ids with the raw values they wrap. */
object PointerIds {

    /** Whether [id] is the pointer whose raw value is [value]. */
    @JvmStatic
    fun areEqual(id: PointerId, value: Long): Boolean = id.value == value
}
