package tokenfield

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Default measures of the tag (token) input field. */
object TokenFieldDefaults {

    /** Space between two tags in the field. */
    val itemSpacing: Dp = 8.dp
}
