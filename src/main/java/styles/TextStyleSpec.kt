package styles

import androidx.compose.ui.text.TextStyle

/**
 * A text style handed to styled text: the text inside is drawn in [style].
 */
class TextStyleSpec(val style: TextStyle)
