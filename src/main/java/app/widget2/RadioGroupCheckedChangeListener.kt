package app.widget2

import app.rows.RadioTextRow

/**
 * Told which row of a [FilterRadioGroup] the user checked.
 */
fun interface RadioGroupCheckedChangeListener {
    fun onRadioRowChecked(item: RadioTextRow)
}
