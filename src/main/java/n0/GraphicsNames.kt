package n0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color as ComposeColor

/*
 * More of Compose's graphics names as the composer-level code of the checkbox, the chat screen and
 * the app helpers uses them.
 */

/** A color of Compose graphics. */
typealias Color = androidx.compose.ui.graphics.Color

/** A brush of one solid color. */
typealias SolidColor = androidx.compose.ui.graphics.SolidColor

/** The packed value of the fully transparent color, as a long. */
val ComposeColor.Companion.g: Long
    get() = ComposeColor.Transparent.value.toLong()

/** The rectangle shape and the color made from ARGB bits. */
object L_2 {

    /** The shape of a plain rectangle, which clips nothing off. */
    @JvmField
    val a: Shape = RectangleShape

    /** The color whose ARGB bits are the low 32 bits of [argb]. */
    @JvmStatic
    fun d(argb: Long): Color = ComposeColor(argb)
}
