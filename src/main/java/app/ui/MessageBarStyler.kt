package app.ui

/** A message bar with the view it styles, under the name the collection screens use; see [common.SnackbarStyler]. */
typealias MessageBarStyler = app.core.DataHolder
