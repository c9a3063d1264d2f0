package search2

/**
 * Where a picker filter's values come from: a single fixed picker, values loaded at run time, or
 * values specific to the filter.
 */
enum class FilterSource {
    SINGLE_PICKER,
    DYNAMIC,
    SPECIFIC
}
