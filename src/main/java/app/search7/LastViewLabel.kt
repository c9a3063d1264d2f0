package app.search7

import android.content.Context
import app.shared.TypedHelper
import it.mivenia.android.R
import it.mivenia.android.search.data.entity.Search

/**
 * The name given to a search saved from the current filters: the "search of" label (string
 * 2132017993), a space and the date of the search's last view, or of now when it has none.
 * The helper is the search name formatter, built around the context.
 */
fun TypedHelper.getLastViewLabel(search: Search): String {
    val context = first as Context
    val time = search.lastview_timestamp?.time ?: System.currentTimeMillis()
    return context.getString(R.string.search_of) + " " + SearchUtils.dateFormat.format(time)
}
