package z0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Pointer input modifiers. */
object w_2 {
    /** modifier handling pointer input with block, restarted whenever key changes. */
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
        modifier.pointerInput(key, block)
}
