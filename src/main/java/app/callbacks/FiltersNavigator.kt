package app.callbacks

/** Opens the filter screens' pickers for a result, through the activity's launchers. */
typealias FiltersNavigator = PickerLauncher
