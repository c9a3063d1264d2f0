package searchlist

/** One section of a list: a header showing its [title], then its [items], then the shared footer. */
data class SuggestionSection(val items: List<*>, val title: String = "")
