package e1

import androidx.compose.ui.unit.IntSize

/**
 * The window layout of a popup, as its content sees it: whether it can place the popup yet, and
 * the size of its content, after which it places the popup again.
 */
interface t_2 {
    /** Whether the popup's anchor and content are both measured, so it can be placed. */
    fun getCanCalculatePosition(): Boolean

    /** Takes the measured size of the popup's content. */
    fun setPopupContentSize(size: IntSize)

    /** Places the popup again, from its anchor and content sizes. */
    fun updatePosition()
}
