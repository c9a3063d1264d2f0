package app.delegate

/** Converts values to and from JSON with a Gson, as the map pager's collaborators hold it; same as [common.JsonConverter]. */
typealias NamedValue = common.JsonConverter
