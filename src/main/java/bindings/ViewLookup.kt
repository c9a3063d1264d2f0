package bindings

/** Finds a view among the children of a layout, as generated view bindings do. */
typealias ViewLookup = app.binding.ViewLookup
