package tokens

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text attributes of body text with an inline action link: the body size of the app's type
 * scale, regular words and a bold link.
 */
object TextTokens {

    /** The body text size. */
    val bodySize: TextUnit = 17.sp

    /** The weight of the plain words. */
    val regularWeight: FontWeight = FontWeight.Normal

    /** The weight of the action link. */
    val boldWeight: FontWeight = FontWeight.Bold

    /** The font family, the theme's default. */
    val fontFamily: FontFamily = FontFamily.Default
}
