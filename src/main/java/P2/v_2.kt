@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P2

import androidx.compose.ui.unit.Constraints

/** Packed layout constraints. */
object v_2 {
    /**
     * The largest value the other dimension may take when one dimension is [size]: the packed
     * constraints share their bits between width and height.
     */
    @JvmStatic
    fun m(size: Int): Int = when {
        size < 0x1FFF -> 0x3FFFE
        size < 0x7FFF -> 0xFFFE
        size < 0xFFFF -> 0x7FFE
        size < 0x3FFFF -> 0x1FFE
        else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
    }

    /** The packed constraints of the given bounds; Int.MAX_VALUE is an unbounded maximum. */
    @JvmStatic
    fun b(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints(minWidth, maxWidth, minHeight, maxHeight).value

    /** A new empty list for the caller to fill. */
    @JvmStatic
    fun z(): MutableList<Any?> = ArrayList()

    /** A flow that emits [value] once and completes. */
    @JvmStatic
    fun r(value: Any?): kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.flowOf(value)
}
