package app.ui.theme

/** The width, in dp, of the border drawn around a selected ad card. */
val BorderWidth: Float = 2f
