package app.picker

/** The view model of the numeric picker screen: the pickers' [PickerViewModel]. */
typealias NumericPickerViewModel = PickerViewModel
