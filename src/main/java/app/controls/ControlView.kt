package app.controls

/**
 * A page view of a listing's gallery that holds a map, inflated late from a stub (see
 * [PickerSelectionState]); the gallery callback looks for it among the pager's children.
 */
interface ControlView
