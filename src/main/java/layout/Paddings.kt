package layout

import androidx.compose.ui.unit.dp

/**
 * Padding values, for Java code that cannot call Compose's PaddingValues factory (its Dp
 * parameters give it a mangled name).
 */
object Paddings {

    /**
     * Padding of [start], [top] and [end] dp and no bottom padding. Bit n of [defaults] (n counted
     * from 0 at [start], bottom being bit 3) leaves the n-th side at its default of 0 dp.
     */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, defaults: Int): PaddingValues {
        fun side(index: Int, value: Float) = if (defaults and (1 shl index) != 0) 0f else value
        return androidx.compose.foundation.layout.PaddingValues(
            start = side(0, start).dp,
            top = side(1, top).dp,
            end = side(2, end).dp,
            bottom = 0.dp,
        )
    }
}
