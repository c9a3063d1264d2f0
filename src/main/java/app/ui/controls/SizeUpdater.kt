package app.ui.controls

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * Stores the size a layout reports into [state]: with [kind] 0 the whole size, with 1 its width
 * and with any other value its height.
 */
class SizeUpdater(
    private val state: MutableState<*>,
    private val kind: Int,
) : (IntSize) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize) {
        when (kind) {
            0 -> (state as MutableState<IntSize>).value = size
            1 -> (state as MutableState<Int>).value = size.width
            else -> (state as MutableState<Int>).value = size.height
        }
    }
}
