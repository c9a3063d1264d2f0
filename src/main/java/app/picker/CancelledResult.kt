package app.picker

/**
 * The picker closed without a change: the selection equals the one it opened with.
 */
object CancelledResult : Marker

/** The confirmed selection of the picker, under the name used by the view model. */
typealias ConfirmEvent = PickerData
