package e1

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * One-argument lambda of a popup's layout ([popupLayout]) selected by [kind]; kind 1 hears where
 * the popup's content was placed: it takes the content's size and places the popup again.
 */
class i_2(
    private val popupLayout: t_2,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val coordinates = arg as LayoutCoordinates
                popupLayout.setPopupContentSize(coordinates.size)
                popupLayout.updatePosition()
            }
            else -> throw IllegalArgumentException("Unknown popup layout lambda kind $kind")
        }
        return Unit
    }
}
