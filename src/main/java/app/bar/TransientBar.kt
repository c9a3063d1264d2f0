package app.bar

/** A transient bar shown at the bottom of the screen (a snack bar among them). */
typealias TransientBar = com.google.android.material.snackbar.BaseTransientBottomBar<*>
