package search2

typealias FiltersState = SearchState

/** The stored value for [key], or [defaultValue] when nothing is stored. */
fun SearchState.getValueOr(defaultValue: Any?, key: String): Any? = valueOrDefault(defaultValue, key)

/** The string [resId], or its quantity form for [quantity] when one is given. */
fun SearchState.getStringRes(resId: Int, quantity: Int?): String = getText(resId, quantity)

/** The quantity string [resId] for [quantity]. */
fun SearchState.getQuantityString(resId: Int, quantity: Int): String = getText(resId, quantity)

/** The string [resId] formatted with [formatArgs]. */
fun SearchState.getStringRes(resId: Int, vararg formatArgs: Any?): String = getString(resId, *formatArgs)
