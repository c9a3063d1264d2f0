package app.helpers

import com.google.android.material.snackbar.Snackbar

/** A styled snack bar kept by the screen that shows it, so it can be dismissed later. */
class AppSnackbar(val holder: SnackbarView) {

    /** The snack bar [holder] styled. */
    val snackbar: Snackbar
        get() = holder.snackbar
}
