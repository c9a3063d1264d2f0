package M

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/**
 * Layout state of a text field: the last text layout ([d]) and where the field was placed ([c]).
 */
class f0_2 {
    /** The last layout of the field's text. */
    var layout: Layout? = null

    /** The coordinates the field was last placed at. */
    var coordinates: LayoutCoordinates? = null

    fun d(): Layout? = layout

    fun c(): LayoutCoordinates? = coordinates

    /** A text layout result of the field. */
    class Layout(@JvmField val a: TextLayoutResult)
}
