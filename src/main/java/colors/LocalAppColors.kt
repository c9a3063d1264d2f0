package colors

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's own colour roles, on top of the Material palette.
 */
data class AppColors(
    /** Base colour of loading placeholders; callers apply their own alpha. */
    val placeholder: Color,
    /** Colour of highlighted text. */
    val accent: Color,
    /** Colour of the text and icons on a chip. */
    val chipContent: Color = Color(0xDE000000),
    /** Background colour of a chip. */
    val chipBackground: Color = Color(0xFFE0E0E0),
)

/**
 * The [AppColors] of the current theme. Without a provider, the light palette is used.
 */
val LocalAppColors = staticCompositionLocalOf {
    AppColors(placeholder = Color(0xFF9E9E9E), accent = Color(0xFFE4002B))
}
