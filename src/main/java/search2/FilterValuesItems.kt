package search2

/**
 * The numbers [values] offers for [state] (a search state, read as the filter state of its stored
 * values, or a filter state), in order: every step of each of its ranges.
 */
fun FilterValues.loadItems(state: Any?, values: FilterValues): List<Long> {
    val filterState = when (state) {
        is FilterState -> state
        is SearchState -> FilterState(LinkedHashSet(state.values.keys), LinkedHashMap(state.values))
        else -> throw IllegalArgumentException("Not a filter state: $state")
    }
    return values.data(filterState).flatMap { range -> range.toList() }
}

/**
 * The numbers [values] offers for [state] ([loadItems]) as picker values, each with its text: the
 * number, grouped when [FilterValues.formatNumber] is set, with the [FilterValues.unit] before it
 * when [FilterValues.prefixUnit] is set and after it otherwise.
 */
fun FilterValues.valuesProvider(state: Any?, values: FilterValues): List<FilterNumericValue> =
    loadItems(state, values).map { number ->
        val amount = if (values.formatNumber) SearchState.formatNumber(number.toString()).formatted else number.toString()
        val unit = values.unit
        val text = when {
            unit.isNullOrEmpty() -> amount
            values.prefixUnit -> "$unit $amount"
            else -> "$amount $unit"
        }
        FilterNumericValue(number, text)
    }
