package tokens

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text attributes of the terms and privacy notice: footnote-sized text, with its links drawn
 * heavier than the surrounding words.
 */
object TypeTokens {

    /** The size of the notice, the footnote size of the app's type scale. */
    val textSize: TextUnit = 13.sp

    /** The weight of the notice's plain words. */
    val bodyWeight: FontWeight = FontWeight.Normal

    /** The weight of the notice's links. */
    val linkWeight: FontWeight = FontWeight.SemiBold

    /** The font family of the notice, the theme's default. */
    val fontFamily: FontFamily = FontFamily.Default
}
