package app.filter

import app.ui.model2.ListingLoadParams

/** The screen hosting the searches list, told to open a tapped row's search ([params]); the tabs screen's [search.SearchItemCallbacks] is one. */
fun interface RenveLioListener {
    fun loadRenveLio(params: ListingLoadParams)
}
