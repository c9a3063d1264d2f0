package Lh

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * Keeps a measured height in [heightState] as dp: [kind] 1 stores the height of each new size,
 * converted with [density]; other kinds store the width.
 */
class SizeChangedHandler(
    private val density: Density,
    private val heightState: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(size: Any?) {
        val measured = size as IntSize
        val pixels = if (kind == 1) measured.height else measured.width
        heightState.value = with(density) { pixels.toDp() }
    }
}
