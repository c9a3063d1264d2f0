package search2

/**
 * The kind of a picker filter, under the name the filter fields give it: a single fixed picker
 * ([FilterViewType.SINGLE_PICKER]), values loaded at run time ([FilterViewType.DYNAMIC]), or values
 * specific to the filter ([FilterViewType.SPECIFIC]). It is the filter's view type, as the search
 * state switches on it.
 */
typealias FilterSource = FilterViewType
