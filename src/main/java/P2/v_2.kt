@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package P2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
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

    /**
     * A canvas of [modifier]'s size that draws with [onDraw] (Compose's Canvas), for code that
     * passes the composer itself.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        val draw = onDraw as DrawScope.() -> Unit
        val body: @Composable () -> Unit = { Canvas(modifier, draw) }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * A box of [modifier] holding [content], which is composed with the box's scope (Compose's
     * Box), for code that passes the composer itself.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(modifier: Modifier, content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        val boxContent = content as (Any?, Composer, Int) -> Any?
        val body: @Composable () -> Unit = { Box(modifier) { boxContent(this, currentComposer, 0) } }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
