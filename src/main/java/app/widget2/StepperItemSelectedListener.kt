package app.widget2

import app.rows.StepperItemRow

/**
 * Told which item of a [FilterStepperView] the user stepped to.
 */
fun interface StepperItemSelectedListener {
    fun onStepperItemSelected(item: StepperItemRow)
}
