package widgets

import app.rows.Checkbox

/**
 * Told when a checkbox row is checked or unchecked.
 */
interface CheckChangeListener {
    fun onSelectionChanged(item: Checkbox, s: Boolean)
}
