package app.ui.field

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/** The current value of this state, under its getter's name. */
internal fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

/** The colours and text style of the app's text fields, for code that passes the composer itself. */
object FieldStyles {

    /** The field colours of the Material theme in scope. */
    @JvmStatic
    fun colors(composer: Composer): TextFieldColors {
        val body: @Composable () -> TextFieldColors = { TextFieldDefaults.textFieldColors() }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> TextFieldColors).invoke(composer, 1)
    }

    /**
     * [base] in the text colour that [colors] give the field: the enabled colour, or the disabled
     * one when the field is [readOnly].
     */
    @JvmStatic
    fun textStyle(base: TextStyle, colors: TextFieldColors, readOnly: Boolean, composer: Composer, changed: Int): TextStyle {
        val body: @Composable () -> TextStyle = {
            base.merge(TextStyle(color = colors.textColor(!readOnly).value))
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> TextStyle).invoke(composer, 1)
    }
}
