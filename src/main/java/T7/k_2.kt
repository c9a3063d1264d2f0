package T7

import com.google.android.material.snackbar.Snackbar

/**
 * Material's snack bar: a short message at the bottom of the screen, with an optional action. Its
 * members under the app's names are in [i_2]'s file; [Snackbar.make] builds one.
 */
typealias k_2 = Snackbar

/** The snack bar's own layout, holding its message and action. */
val k_2.i: Snackbar.SnackbarLayout
    get() = view as Snackbar.SnackbarLayout
