package app.ui.controls

/**
 * Listener of a day cell of the visit calendar; same as [controls.DateCheckListener].
 */
typealias DateCheckListener = controls.DateCheckListener
