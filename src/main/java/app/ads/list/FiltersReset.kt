package app.ads.list

/** Event of the ads list sheet: the user reset the filters, so the list is loaded without them. */
data object FiltersReset
