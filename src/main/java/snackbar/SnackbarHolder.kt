package snackbar

import com.google.android.material.snackbar.Snackbar
import common.SnackbarStyler

/**
 * A styled snackbar a screen keeps, so it can show it now and dismiss it later. [styler] is the
 * styler the snackbar was coloured with; [kind] is the snackbar itself.
 */
class SnackbarHolder(val styler: SnackbarStyler) {

    val kind: Snackbar
        get() = styler.first as Snackbar
}
