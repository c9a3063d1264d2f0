package W7

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The password-toggle end icon of a text field: [f] is the field's edit text once attached, and
 * [q] refreshes the icon's checked state after the password was shown or hidden.
 */
class s_2(val layout: TextInputLayout) {

    @JvmField
    var f: EditText? = layout.editText

    fun q() {
        // The toggle reads as checked while the password is visible.
        layout.setEndIconActivated(f?.transformationMethod !is PasswordTransformationMethod)
        layout.refreshEndIconDrawableState()
    }
}
