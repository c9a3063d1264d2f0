package screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import typography.TextStyles

/**
 * Texts of the search filter screens, for code that passes the composer itself.
 */
object ScreenComposables {

    /** [text] as the header of a section of filters, in the theme's title style. */
    @JvmStatic
    fun headerText(text: String, composer: Composer, changed: Int) {
        val header: @Composable () -> Unit = {
            Text(text = text, style = MaterialTheme.typography.h6)
        }
        @Suppress("UNCHECKED_CAST")
        (header as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * [text] as the label of a filter, on one line cut with an ellipsis, in the label style of
     * row titles.
     */
    @JvmStatic
    fun labelText(text: String, composer: Composer, changed: Int) {
        // Defaults 2 and 4 leave out the modifier and the colour, so the style's own are used.
        TextStyles.labelText(text, null, 0L, 2, 1, composer, changed, 2 or 4)
    }
}
