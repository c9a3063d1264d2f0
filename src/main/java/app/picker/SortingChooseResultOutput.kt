package app.picker

/**
 * Result of the sort order picker: the key of the chosen sort order, null when none came back.
 */
data class SortingChooseResultOutput(val id: String?)

/** The sort order picker result, under the name used by the ads list. */
typealias PickerResult = SortingChooseResultOutput
