package W7

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * The drop-down end icon of an exposed drop-down menu field: [u] opens the menu when it is closed
 * and closes it when it is open.
 */
class h_2(val layout: TextInputLayout) {

    val autoCompleteTextView: AutoCompleteTextView?
        get() = layout.editText as? AutoCompleteTextView

    fun u() {
        val field = autoCompleteTextView ?: return
        if (field.isPopupShowing) {
            field.dismissDropDown()
        } else {
            field.requestFocus()
            field.showDropDown()
        }
        layout.refreshEndIconDrawableState()
    }
}
