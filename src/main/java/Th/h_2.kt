package Th

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.ui.field.FieldStyles

/** The colours and text style of the app's text fields, for code that passes the composer itself. */
object h_2 {

    /** The text field colours of the current theme. */
    @JvmStatic
    fun b(composer: Composer): TextFieldColors = FieldStyles.colors(composer)

    /** [base] drawn in the text colour that [colors] give a field [enabled] or not. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun c(base: TextStyle, colors: TextFieldColors, enabled: Boolean, composer: Composer, changed: Int): TextStyle {
        val body: @Composable () -> TextStyle = {
            base.merge(TextStyle(color = colors.textColor(enabled).value))
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> TextStyle).invoke(composer, 1)
    }
}
