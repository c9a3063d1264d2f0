package layout

/**
 * The arrangements the hand-written layouts of the thread screens pass to their measure policies.
 */
object Arrangement {
    /** Children packed at the top of a column. */
    @JvmField
    val Top: androidx.compose.foundation.layout.Arrangement.Vertical =
        androidx.compose.foundation.layout.Arrangement.Top

    /** Children packed at the start of a row. */
    @JvmField
    val Start: androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.Start

    /**
     * The column of a whole screen: content, details and footer stacked from the top, the
     * weighted content taking the space left over.
     */
    @JvmField
    val ScreenArrangement: androidx.compose.foundation.layout.Arrangement.Vertical =
        androidx.compose.foundation.layout.Arrangement.Top
}
