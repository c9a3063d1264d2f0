package app.ui

/** A snackbar with the view it styles, under the name the messaging screens use; see [common.SnackbarStyler]. */
typealias SnackbarWrapper = app.core.DataHolder
