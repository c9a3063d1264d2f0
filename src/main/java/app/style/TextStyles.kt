package app.style

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The text attributes of the highlighted label in a chat message.
 */
object TextStyles {

    val fontSize: TextUnit = 15.sp

    val fontWeight: FontWeight = FontWeight.SemiBold

    val fontFamily: FontFamily = FontFamily.Default
}
