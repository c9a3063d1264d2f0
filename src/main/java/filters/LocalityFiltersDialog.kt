package filters

/** The dialog asking which filters to keep for a newly picked locality. */
typealias LocalityFiltersDialog = app.locality.filters.LocalityFiltersDialog
