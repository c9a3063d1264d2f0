package preferences

/** The user's search preferences of the ads list: the search last run, none at first. */
class SearchPreferences {
    var lastSearch: Any? = null
}
