package popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * A popup window's content: where its parent sits on screen ([parentLayoutCoordinates]) and the
 * measured size of its content ([popupContentSize]), both null until known.
 */
class PopupView {

    var parentLayoutCoordinates: LayoutCoordinates? = null

    var popupContentSize: IntSize? = null

    /** The content size under the name compiled callers use for the inline-class getter. */
    fun getPopupContentSize_bOM6tXw(): IntSize? = popupContentSize

    companion object {

        /** The layout coordinates of [popup]'s parent, or null before the parent is placed. */
        @JvmStatic
        fun parentCoordinates(popup: PopupView): LayoutCoordinates? = popup.parentLayoutCoordinates
    }
}
