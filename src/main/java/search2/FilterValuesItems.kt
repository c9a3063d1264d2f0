package search2

import it.mivenia.android.R

/**
 * The numbers [values] offers for [state] (the search state of the filters), in order: every step
 * of each of its ranges.
 */
fun FilterValues.loadItems(state: Any?, values: FilterValues): List<Long> =
    values.data(state as SearchState).flatMap { range -> range.toList() }

/**
 * The numbers [values] offers for [state] ([loadItems]) as picker values, each with its text: the
 * number, grouped when [FilterValues.formatNumber] is set, with the [FilterValues.unit] before it
 * when [FilterValues.prefixUnit] is set and after it otherwise; first, when [FilterValues.allowAny]
 * is set, the [FilterValues.anyValue] that stands for any number.
 */
fun FilterValues.valuesProvider(state: Any?, values: FilterValues): List<FilterNumericValue> =
    (if (values.allowAny) listOf(FilterNumericValue(values.anyValue, (state as SearchState).resolveString(R.string.default_element, null))) else emptyList()) +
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
