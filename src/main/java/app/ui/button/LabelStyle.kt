package app.ui.button

/** The size a button label is styled for: its style follows the button's size. */
typealias LabelStyle = ComponentSize
