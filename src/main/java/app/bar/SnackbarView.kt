package app.bar

/** The layout of a snack bar: the view its background colour is set on. */
typealias SnackbarView = com.google.android.material.snackbar.Snackbar.SnackbarLayout
