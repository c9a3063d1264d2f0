package search2

/**
 * What a filter's stored values are, as named by the filters' value_type: ids of listed elements,
 * numbers, or free text.
 */
enum class FilterValueType(val value: String) {
    IDS("ids"),
    NUMERIC("numeric"),
    TEXT("text")
}
