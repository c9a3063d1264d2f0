/*
 * Exposes Compose's stock arrangements as JVM fields, so Java code reads the library values
 * directly.
 */
package layout

import androidx.compose.foundation.layout.Arrangement

/**
 * The arrangements the app's rows and columns use.
 */
object Arrangements {

    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center

    /**
     * The outer children touch both ends, and the free space is split evenly between the children.
     */
    @JvmField
    val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
