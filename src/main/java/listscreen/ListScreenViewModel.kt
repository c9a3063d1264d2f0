package listscreen

/** The picker's view model, over the saved state and an action source. */
typealias ListScreenViewModel = app.picker.PickerViewModel
