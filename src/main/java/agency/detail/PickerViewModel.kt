package agency.detail

/**
 * The picker state emitted while multiple selection is off: a single pick, handled by the
 * picker's view model as soon as it is made.
 */
data object PickerViewModel
