package app.callbacks

import app.rows.FilterItemState

/** A row of the filters list as the UI state carries it: the [FilterItemState] the adapter shows. */
typealias FilterUi = FilterItemState
