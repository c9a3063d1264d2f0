package app.feedback

import androidx.appcompat.app.AlertDialog
import appcompat.AlertParams

/** The settings of the alert dialog this builder builds; see [AlertParams]. */
internal val AlertDialog.Builder.params: AlertParams
    get() = AlertParams.of(this)
