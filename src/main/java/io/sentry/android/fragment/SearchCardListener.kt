package io.sentry.android.fragment

import app.filter.SearchesListener
import app.home.model.CardItem
import app.home.sections.SearchHistoryHolder
import app.home.sections.items
import app.home.sections.type
import app.search.SearchModel
import search4.SearchType

/**
 * The listener of a home search card of [kind]; kind 7 hands the taps on the searches of [item]
 * to [holder]: a search opens through the saved or the recent search callback (after the card's
 * type), and its action button goes to the notification callback. The position told is the
 * search's index in the card.
 */
fun c_2(kind: Int, item: CardItem, holder: SearchHistoryHolder): SearchesListener = when (kind) {
    7 -> object : SearchesListener {
        override fun onAction(item2: SearchModel) {
            holder.onNotificationButtonClick(item2, item.items.indexOf(item2))
        }

        override fun onSearchSelected(search: SearchModel) {
            val position = item.items.indexOf(search)
            if (item.type == SearchType.Saved) {
                holder.onSavedSearchClick(search, position)
            } else {
                holder.onRecentSearchClick(search, position)
            }
        }
    }
    else -> throw IllegalArgumentException("Unknown search card listener kind $kind")
}
