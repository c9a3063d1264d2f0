package app.results

/** The intent that opens the filters' expandable selection for a result, as the launcher's contract takes it. */
typealias ExpandablePickerRequest = app.starter.ActivityStarterInput
