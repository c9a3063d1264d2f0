package profile

import androidx.appcompat.app.AlertDialog

/**
 * Keeps the profile's confirmation dialog once built, so it is shown again rather than stacked
 * anew each time the view model asks for it.
 */
class DialogHolder {
    var dialog: AlertDialog? = null
}
