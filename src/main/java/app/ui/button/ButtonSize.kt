package app.ui.button

/** The sizes a button of the app comes in. */
object ButtonSize {

    /** The compact size, for buttons inside cards. */
    @JvmField
    val SmallSize: ComponentSize = app.ui.button.SmallSize.INSTANCE

    /** The regular size. */
    @JvmField
    val DefaultSize: ComponentSize = app.ui.button.DefaultSize.INSTANCE
}
