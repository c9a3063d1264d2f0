package selection

import app.rows.Checkbox
import app.widget2.SelectionListener

/** Told when a checkbox row is switched on or off, view first and then its new state. */
interface ToggleListener : SelectionListener {
    fun onToggled(view: ToggleView, checked: Boolean)

    override fun onSelectionChanged(checkbox: Checkbox, selected: Boolean) = onToggled(checkbox, selected)
}
