package bridges

import app.widget2.FilterRadioGroup
import app.widget2.FilterStepperView
import app.widget2.RadioTextCheckedChangeListener
import app.widget2.RadioTextView
import it.mivenia.android.filters.presentation.widget.StepperView

/**
 * Forwards the events of an inner filter widget to the listener of the row that holds it; [kind]
 * tells which row [owner] is: 18 for a [FilterRadioGroup], 19 for a [FilterStepperView].
 */
class ListenerBridge(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : RadioTextCheckedChangeListener, StepperView.OnItemSelectedListener {

    /** Only a newly checked row is reported; unchecking the previous one is not. */
    override fun onRadioTextCheckedChanged(view: RadioTextView, isChecked: Boolean) {
        if (kind != 18 || !isChecked) return
        val group = owner as FilterRadioGroup
        val listener = group.checkedChangeListener ?: return
        val item = group.viewsById.get(view.id) ?: return
        listener.onRadioRowChecked(item)
    }

    override fun onItemSelected(stepper: StepperView, index: Int) {
        if (kind != 19) return
        val row = owner as FilterStepperView
        val listener = row.itemSelectedListener ?: return
        val item = row.items.getOrNull(index) ?: return
        listener.onStepperItemSelected(item)
    }
}
