package app.ui.controls

/**
 * What the edit search screen did to a saved search, as its result ("result_search_action")
 * tells the searches list: the list reloads from the start after either.
 */
sealed interface SearchListAction {
    /** The result's action code. */
    val code: Int
}

/** The search was deleted (action code 0); the result carries only its id. */
data object SearchActionFirst : SearchListAction {
    override val code: Int = 0
}

/** The search was saved again or reset (action code 1); the result carries the whole search. */
data object SearchActionSecond : SearchListAction {
    override val code: Int = 1
}
