package searchlabel

import it.mivenia.android.search.data.entity.Search

/** Gives the title and subtitle a saved search is shown with. */
fun interface SearchTitleSource {
    fun getTitle(search: Search): Title

    /** The [title] of a search and the [subtitle] under it. */
    class Title(val title: String, val subtitle: String)
}
