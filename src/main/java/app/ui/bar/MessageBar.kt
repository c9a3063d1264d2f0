package app.ui.bar

/** A short message shown at the bottom of the screen, under the name the collection screens use. */
typealias MessageBar = com.google.android.material.snackbar.Snackbar
