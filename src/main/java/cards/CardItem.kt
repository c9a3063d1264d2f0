package cards

/**
 * A search that a home search card lists (recent or saved), under the name the home click
 * listeners import; the class itself is [app.search.SearchModel].
 */
typealias CardItem = app.search.SearchModel
