package app.typography

/**
 * Builds the parts of an app theme: the light and dark color schemes, the corner shapes and the
 * text styles. Stateless; a theme wrapper asks it for the scheme of the mode it draws in.
 */
interface ThemeFactory {

    /** The color scheme of the dark mode. */
    fun darkColorScheme(): ColorScheme

    /** The color scheme of the light mode. */
    fun lightColorScheme(): ColorScheme

    /** The corner shapes, from square to the largest rounding. */
    fun shapes(): Shapes

    /** The app's named text styles. */
    fun typography(): Typography
}
