package common

/**
 * Styles a snackbar and its view; setStyle picks the style.
 */
typealias SnackbarStyler = app.core.DataHolder
