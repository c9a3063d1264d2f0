package app.bar

/** A Material snack bar shown by a screen. */
typealias AppSnackbar = com.google.android.material.snackbar.Snackbar
