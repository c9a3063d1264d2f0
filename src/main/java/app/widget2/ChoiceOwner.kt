package app.widget2

import androidx.gridlayout.widget.GridLayout

/**
 * Grid placement shared by the choice rows of the filter widgets.
 */
object ChoiceOwner {

    /** Row or column spec that leaves the cell to the grid's automatic placement. */
    @JvmField
    val DEFAULT_SPEC: GridLayout.Spec = GridLayout.spec(GridLayout.UNDEFINED)
}
