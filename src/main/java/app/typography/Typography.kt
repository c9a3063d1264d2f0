package app.typography

import androidx.compose.ui.text.TextStyle

/**
 * Named text styles for the app; the "Strong" entries pair with the base style of the same name.
 */
data class Typography(
    val title1: TextStyle,
    val title2: TextStyle,
    val headline: TextStyle,
    val body: TextStyle,
    val bodyStrong: TextStyle,
    val subHead: TextStyle,
    val subHeadStrong: TextStyle,
    val footnote: TextStyle,
    val footnoteStrong: TextStyle,
    val caption1: TextStyle,
    val caption1Strong: TextStyle
)
