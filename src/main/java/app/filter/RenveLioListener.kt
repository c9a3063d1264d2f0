package app.filter

import app.ui.model2.ListingLoadParams

/** The screen hosting the searches list, told to show the saved ads ("RenveLio") of [params]. */
fun interface RenveLioListener {
    fun loadRenveLio(params: ListingLoadParams)
}
