package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Pointer input modifiers, as the composer-level code makes them. */
object PointerInputs {

    /** [modifier] with [block] handling its pointer input, restarted when [key] changes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun pointerInput(modifier: Modifier, key: Any?, block: Function2<Any?, Any?, Any?>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
