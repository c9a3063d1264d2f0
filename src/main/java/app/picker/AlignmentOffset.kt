/*
 * Produces a vertical offset in Dp on each call, for use wherever a no-argument function returning
 * Any is expected. The result depends on the alignment, the kind and the measured item size.
 * Alignments other than g0.b_2.j and g0.b_2.k throw an exception.
 */
package app.picker

import app.picker.ui.itemSize
import b1.a

// kind 0 gives the offset of the first item, any other kind the offset past the visible list.
class AlignmentOffset(
    private val alignment: androidx.compose.ui.Alignment.Vertical,
    private val widthState: androidx.compose.runtime.MutableState<Any?>,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Both branches share the formula for g0.b_2.k. They differ only for g0.b_2.j, which gives
        // 0 for kind 0 and eleven item heights otherwise.
        return when (kind) {
            0 -> {
                val offset = if (alignment == g0.b_2.j) {
                    0f
                } else {
                    if (alignment != g0.b_2.k) throw Exception("Unsupported alignment")
                    // Centres a width inside an eleven-item span. With itemSize 40 and a width of
                    // 100, this gives 440 / 2 - 100 / 2 = 170.
                    itemSize(widthState) * 11 / 2f - (widthState.value as androidx.compose.ui.unit.Dp).a / 2f
                }
                androidx.compose.ui.unit.Dp(offset)
            }
            else -> {
                val offset = if (alignment == g0.b_2.j) {
                    itemSize(widthState) * 11
                } else {
                    // Fails the same way as kind 0, so any alignment without a branch is reported
                    // instead of defaulting to a value.
                    if (alignment != g0.b_2.k) throw Exception("Unsupported alignment")
                    itemSize(widthState) * 11 / 2f - (widthState.value as androidx.compose.ui.unit.Dp).a / 2f
                }
                androidx.compose.ui.unit.Dp(offset)
            }
        }
    }
}
