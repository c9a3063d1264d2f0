package app.results

/** The intent that opens the filters' picker for a result, as the launcher's contract takes it. */
typealias PickerRequest = app.starter.ActivityStarterMapInput
