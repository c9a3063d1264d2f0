package R

import androidx.compose.material.TextFieldDefaults

/** The defaults of the Material text fields (sizes, paddings, colours), under its renamed name. */
object t1_2 {

    /** The Material text field defaults. */
    @JvmField
    val a: TextFieldDefaults = TextFieldDefaults
}
