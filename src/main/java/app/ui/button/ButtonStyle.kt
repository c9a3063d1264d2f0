package app.ui.button

/** The style of a button, [Style]. */
typealias ButtonStyle = Style
