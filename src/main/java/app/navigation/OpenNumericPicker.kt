package app.navigation

/** Opens the numeric picker of a filter: the route the filter mapper sends for a numeric filter. */
typealias OpenNumericPicker = NumericPickerDialogState
