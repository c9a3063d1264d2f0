package theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The colour roles of the app's screens. Each role is held in a snapshot state, so a theme change
 * recomposes the readers; the functions return the role as a packed colour value.
 */
class AppColors(
    textPrimary: Color = Color(0xFF1A1A1A),
    textSecondary: Color = Color(0xFF6B6B6B),
    outline: Color = Color(0xFFDADADA),
    surface: Color = Color(0xFFFFFFFF),
    onSurface: Color = Color(0xFF1A1A1A),
    content: Color = Color(0xFF1A1A1A),
    contentVariant: Color = Color(0xFF6B6B6B),
    divider: Color = Color(0x1F000000),
    iconColor: Color = Color(0xFF1A1A1A),
    placeholder: Color = Color(0xFF9E9E9E),
    background: Color = Color(0xFFF5F5F5),
    accent: Color = Color(0xFFE4002B),
    accentNeutral: Color = Color(0xFF6B6B6B),
    accentPositive: Color = Color(0xFF2E7D32),
    accentWarning: Color = Color(0xFFEF6C00),
    onAccent: Color = Color(0xFFFFFFFF),
    onOverlay: Color = Color(0xFFFFFFFF),
    surfaceHighlight: Color = Color(0xFFF0F4FA),
    border: Color = Color(0xFFDADADA),
    noticeBackground: Color = Color(0xFFFFF8E1),
    warning: Color = Color(0xFFEF6C00),
) {
    val textPrimaryState: MutableState<Color> = state(textPrimary)
    val textSecondaryState: MutableState<Color> = state(textSecondary)
    val outlineState: MutableState<Color> = state(outline)
    val surfaceState: MutableState<Color> = state(surface)
    val onSurfaceState: MutableState<Color> = state(onSurface)
    val contentState: MutableState<Color> = state(content)
    val contentVariantState: MutableState<Color> = state(contentVariant)
    val dividerState: MutableState<Color> = state(divider)
    val iconColorState: MutableState<Color> = state(iconColor)
    val placeholderState: MutableState<Color> = state(placeholder)
    val backgroundState: MutableState<Color> = state(background)
    val accentState: MutableState<Color> = state(accent)

    /** Background of a neutral status badge. */
    val accentNeutral: MutableState<Color> = state(accentNeutral)

    /** Background of a positive status badge. */
    val accentPositive: MutableState<Color> = state(accentPositive)

    /** Background of a warning status badge and warning text. */
    val accentWarning: MutableState<Color> = state(accentWarning)

    /** Text and icons drawn on an accent background. */
    val onAccent: MutableState<Color> = state(onAccent)

    /** Icons drawn over images and scrims. */
    val onOverlayColor: MutableState<Color> = state(onOverlay)

    /** Background of a highlighted card. */
    val surfaceHighlight: MutableState<Color> = state(surfaceHighlight)

    val borderState: MutableState<Color> = state(border)
    val noticeBackgroundState: MutableState<Color> = state(noticeBackground)
    val warningState: MutableState<Color> = state(warning)

    fun textPrimary(): Long = packed(textPrimaryState)
    fun textSecondary(): Long = packed(textSecondaryState)
    fun outline(): Long = packed(outlineState)
    fun surface(): Long = packed(surfaceState)
    fun onSurface(): Long = packed(onSurfaceState)
    fun content(): Long = packed(contentState)
    fun contentVariant(): Long = packed(contentVariantState)
    fun divider(): Long = packed(dividerState)
    fun iconColor(): Long = packed(iconColorState)
    fun placeholder(): Long = packed(placeholderState)
    fun background(): Long = packed(backgroundState)
    fun accent(): Long = packed(accentState)

    /** The background colour, packed; the background role. */
    fun backgroundColor(): Long = background()

    /** The colour of secondary text, packed; the secondary text role. */
    fun secondaryColor(): Long = textSecondary()

    /** The brand colour of highlighted text and progress indicators, packed; the accent role. */
    val primary: Long
        get() = accent()

    /** Background of a highlighted box; the same state as [surfaceHighlight]. */
    val highlightBackground: MutableState<Color>
        get() = surfaceHighlight

    private companion object {
        fun state(color: Color): MutableState<Color> = mutableStateOf(color, structuralEqualityPolicy())

        fun packed(state: MutableState<Color>): Long = state.value.value.toLong()
    }
}
