package W7

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The clear-text end icon of a text field: [i] is the field's edit text once attached, and [q]
 * refreshes the icon after the text changed (the clear button hides when the text is empty).
 */
class c_2(val layout: TextInputLayout) {

    @JvmField
    var i: EditText? = layout.editText

    fun q() {
        layout.isEndIconVisible = !i?.text.isNullOrEmpty()
        layout.refreshEndIconDrawableState()
    }
}
