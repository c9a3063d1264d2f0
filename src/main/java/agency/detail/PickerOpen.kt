package agency.detail

/**
 * The picker state emitted while multiple selection is on: the picker stays open for more picks.
 */
data object PickerOpen
