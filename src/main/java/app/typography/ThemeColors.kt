package app.typography

/**
 * The colors of a screen's top bar and its icons, as the Java composables read them: packed ARGB
 * values taken from the app's [theme.ThemeColors].
 */
class ThemeColors(private val colors: theme.ThemeColors) {

    /** The tint of the top bar's icons. */
    fun getIconColor(): Long = colors.iconColor.value.toLong()

    /** The background of the top bar. */
    fun getContainerColor(): Long = colors.topBarBackground.value.toLong()

    /** The text and icons drawn on the top bar. */
    fun getContentColor(): Long = colors.topBarContent.value.toLong()
}
