package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The text colours the app's typography gives its content: [color] while the content is
 * enabled, the same colour at [disabledAlpha] once it is not; [enabled] is whether the content
 * that reads this style is enabled.
 */
data class TypographyStyle(
    val color: Color = Color.Unspecified,
    val disabledAlpha: Float = 0.38f,
    val enabled: Boolean = true,
) {

    /** The packed colour of disabled text: [color] at [disabledAlpha]. */
    fun disabledColor(): Long = color.copy(alpha = disabledAlpha).value.toLong()
}
