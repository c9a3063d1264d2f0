/*
 * Routes row callbacks to the FiltersAdapter: tab results go to onSelectionAction and checkbox
 * changes go to onCheckAction; kind is stored, but every value takes the same path.
 */
package app.callbacks

import app.rows.Checkbox
import app.rows.TabItemRow
import widgets.CheckChangeListener
import app.widget2.ResultListener
import app.widget2.SelectionListener

class ItemListener(private val owner: FiltersAdapter, private val kind: Int) : SelectionListener, ResultListener, CheckChangeListener {
    override fun onResult(s: TabItemRow) {
        owner.onSelectionAction(s)
    }

    override fun onSelectionChanged(item: Checkbox, s: Boolean) {
        when (kind) {
            else -> owner.onCheckAction(item, s)
        }
    }
}
