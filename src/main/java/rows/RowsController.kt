package rows

import app.settings.SettingsRow

/**
 * Holds the rows of a filter list screen and tells [listener] when one of them changes.
 */
class RowsController(val listener: RowChangeListener) {

    /** Told of a change of the row at a position of the list. */
    fun interface RowChangeListener {
        fun onRowChanged(index: Int, row: SettingsRow)
    }
}
