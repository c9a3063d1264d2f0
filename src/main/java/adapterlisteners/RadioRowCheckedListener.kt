package adapterlisteners

import app.bridge.MultiCallback
import app.callbacks.FiltersAdapter
import app.rows.RadioTextGroupRow
import app.rows.RadioTextRow
import app.rows.StepperItemRow
import app.widget2.FormFieldState
import app.widget2.RadioGroupCheckedChangeListener
import app.widget2.StepperItemSelectedListener

/**
 * Passes the choice made in a filter row on to the adapter: [payload] is the [FiltersAdapter]
 * and [target] the row the widget shows. [kind] tells the widget: 1 a radio group, 2 a stepper,
 * 3 a switch. It is a [MultiCallback], which the switch row's checked listener reads it as.
 */
open class RadioRowCheckedListener(
    kind: Int,
    payload: Any,
    target: Any,
) : MultiCallback(kind, payload, target), RadioGroupCheckedChangeListener, StepperItemSelectedListener, FormFieldState {

    override fun onRadioRowChecked(item: RadioTextRow) {
        val adapter = payload as FiltersAdapter
        adapter.onSwitchAction.invoke(target as RadioTextGroupRow, item)
    }

    override fun onStepperItemSelected(item: StepperItemRow) {
        // Steps are reported through the same row-and-choice callback as the radio rows.
        val adapter = payload as FiltersAdapter
        adapter.onSwitchAction.invoke(target, item)
    }

    // onSwitchCheckedChanged comes from MultiCallback, kind 3.
}
