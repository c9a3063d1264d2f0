package T7

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** The snack bar's own layout, holding its message and action. */
val Snackbar.i: Snackbar.SnackbarLayout
    get() = view as Snackbar.SnackbarLayout
