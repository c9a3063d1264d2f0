package util

import android.text.InputType
import android.widget.EditText

/**
 * Checks on the text fields of dropdown menus.
 */
object AdMapper {

    /** Whether [editText] takes typed input, that is, its input type is not [InputType.TYPE_NULL]. */
    @JvmStatic
    fun isEditable(editText: EditText): Boolean = editText.inputType != InputType.TYPE_NULL
}
