/*
 * Compose alignment constants as static fields Java callers read directly, each the library's own
 * value.
 */
package ui

import androidx.compose.ui.Alignment

/**
 * The alignments the app's layouts use.
 */
object Alignments {

    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val top: Alignment.Vertical = Alignment.Top

    /**
     * A two-axis Alignment, unlike the single-axis fields above.
     */
    @JvmField
    val topStart: Alignment = Alignment.TopStart
}
