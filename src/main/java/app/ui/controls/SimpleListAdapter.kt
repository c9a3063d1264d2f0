package app.ui.controls

/** A list adapter over a plain list of items: the feature table's row adapter. */
typealias SimpleListAdapter = app.adapters.BaseRowAdapter
