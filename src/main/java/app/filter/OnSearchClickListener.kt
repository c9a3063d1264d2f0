package app.filter

import app.search.SearchModel

/** Told when the user taps a search of the list, or its remove button. */
interface OnSearchClickListener {
    fun onClick(item: SearchModel)
}
