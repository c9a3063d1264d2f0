package app.ui.button

/**
 * The plain button style: not the [AccentStyle], so a button in it is drawn outlined unless it is
 * selected.
 */
object ButtonColorsHolder : Style {
    override fun toString(): String = "Plain"
}
