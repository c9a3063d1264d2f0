package ad.report.errors

import android.widget.RadioButton
import android.widget.RadioGroup
import app.dto.ErrorType

/**
 * The error kinds of the report form, one radio button per kind in [group]. The buttons are
 * numbered in the order of the kinds, as the view model's setReportType expects, and each keeps the
 * code of its kind as its tag.
 */
class ErrorTypePicker(val group: RadioGroup) {

    /** Replaces the buttons with one per kind of [types], in order, none checked. */
    fun setErrorTypes(types: List<ErrorType>) {
        group.removeAllViews()
        types.forEachIndexed { index, type ->
            val button = RadioButton(group.context)
            button.id = index
            button.text = type.name
            button.tag = type.code
            group.addView(button)
        }
    }

    /** Shows [error] on the last button (null clears it), under the list of kinds. */
    fun setError(error: String?) {
        if (group.childCount == 0) return
        (group.getChildAt(group.childCount - 1) as? RadioButton)?.error = error
    }

    /**
     * Checks the button of the kind whose code is [code]; a null or unknown code checks none. The
     * group is cleared only when a button is checked: clearing an unchecked group still tells its
     * listener -1, which would clear the error just shown for the missing kind.
     */
    fun setSelection(code: String?) {
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (code != null && child.tag == code) {
                if (group.checkedRadioButtonId != child.id) group.check(child.id)
                return
            }
        }
        if (group.checkedRadioButtonId != -1) group.clearCheck()
    }
}
