package app.launcher.destinations

/** A destination reached by starting its intent for a picker's result. */
typealias IntentNavigation = app.picker.PickerResultInput
