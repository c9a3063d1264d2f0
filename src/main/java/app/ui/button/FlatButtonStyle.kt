package app.ui.button

/**
 * The flat button style: the button lies on its surface, with no elevation in any state.
 */
object FlatButtonStyle : Style {
    override fun toString(): String = "Flat"
}
