package app.results

/** The intent that opens the filters' multi-select picker for a result, as the launcher's contract takes it. */
typealias MultiSelectPickerRequest = app.starter.ActivityStarterBundleInput
