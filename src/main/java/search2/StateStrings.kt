package search2

/**
 * The string [resId], or, when [quantity] is given, its quantity form for [quantity] (the filter
 * labels' "n selected" and the like).
 */
fun SearchState.getPluralOrString(resId: Int, quantity: Int?): String = getText(resId, quantity)

/** Stores [value] under [key]; a null value removes the key (same as [SearchState.setValue]). */
fun SearchState.putValue(value: Any?, key: String) = setValue(value, key)
