package app.navigation

/** Opens the picker of a filter: the route the filter mapper sends for a non-numeric picker filter. */
typealias OpenMultiPicker = DefaultFilterView
