/*
 * Holds Compose's fifteen standard alignments as fields read straight from Alignment's companion:
 * a to i are two-dimensional, j to l vertical and m to o horizontal.
 */
package g0

import androidx.compose.ui.Alignment

/**
 * The standard alignments, in the order Alignment's companion declares them.
 */
object b_2 {
    /**
     * Fields a to i run row by row from top to bottom and from start to end within each row, so e
     * is the center.
     */
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterEnd
    @JvmField val g: Alignment = Alignment.BottomStart
    @JvmField val h: Alignment = Alignment.BottomCenter
    @JvmField val i: Alignment = Alignment.BottomEnd
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Vertical = Alignment.Bottom
    /**
     * Start and End follow layout direction, so m sits on the right in right-to-left layouts.
     */
    @JvmField val m: Alignment.Horizontal = Alignment.Start
    @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val o: Alignment.Horizontal = Alignment.End
}
