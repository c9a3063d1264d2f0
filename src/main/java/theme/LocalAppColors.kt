package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colour roles of the app's chat and text components, on top of the Material palette.
 */
data class ThemeColors(
    /** Body text. */
    val text: Color = Color(0xFF212121),
    /** Body text, as the text helpers name it. */
    val textColor: Color = text,
    /** Links inside text. */
    val linkColor: Color = Color(0xFF1E6FD9),
    /** Icons drawn on the surface. */
    val iconColor: Color = Color(0xFF212121),
    /** Icons drawn on the surface, as the list rows name it. */
    val iconTint: Color = iconColor,
    /** Lines between rows and sections. */
    val divider: Color = Color(0x1F000000),
    /** Lines between rows, as the list rows name it. */
    val dividerColor: Color = divider,
    /** The thin rule between the parts of a message. */
    val separator: Color = Color(0xFFE0E0E0),
    /** Background of a message received. */
    val incomingBubble: Color = Color(0xFFF0F0F0),
    /** Background of a message sent. */
    val outgoingBubble: Color = Color(0xFFDCE9FB),
    /** Background shown behind an image while it loads. */
    val imageBackground: Color = Color(0xFFEEEEEE),
    /** Background of an avatar without a picture. */
    val avatar: Color = Color(0xFF9E9E9E),
    /** Background of the top app bar. */
    val topBarBackground: Color = Color(0xFFFFFFFF),
    /** Title and icons on the top app bar. */
    val topBarContent: Color = text,
    /** Background of a screen's content. */
    val background: Color = Color(0xFFFFFFFF),
) {
    /** The colour of a hint in an empty field, the body text faded, packed as a long. */
    fun hintColor(): Long = text.copy(alpha = 0.6f).value.toLong()
}

/**
 * The [ThemeColors] of the current theme. Without a provider, the light palette is used.
 */
val LocalAppColors = staticCompositionLocalOf { ThemeColors() }
