package listing

/** One ad of the results list or of the map carousel. */
typealias AdListItem = adlist.AdListItem
