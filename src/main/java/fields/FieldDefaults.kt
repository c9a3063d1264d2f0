package fields

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** The defaults of the app's text fields. */
object FieldDefaults {

    /** The space between a field's border and its text. */
    @JvmStatic
    val padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
}
