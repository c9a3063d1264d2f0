package form

/** The state of the filters form, under the name the filter helpers are built with. */
typealias FormState = search2.SearchState
