package it.mivenia.android.ad.detail.map.presentation

import formatting.AdFormatter
import androidx.recyclerview.widget.RecyclerView
import it.mivenia.android.ad.domain.model.Ad

/** The ad's address as the map section shows it over the map: its address lines that have text, joined. */
internal val Ad.address: String
    get() = AdFormatter.formatAddress(this)

/** Adds [decoration] to the list's items; the call the map section's sub ad list makes. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** Adds [listener] to the list's scroll listeners. */
internal fun RecyclerView.j(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** Brings the item at [position] into view at once. */
internal fun RecyclerView.o0(position: Int) = scrollToPosition(position)
