package app.ui.helpers

import android.content.Context
import app.helpers.ErrorMessage

/**
 * Shows a message dialog in this context; [setup] sets its title, message and buttons.
 */
fun Context.showMessage(setup: (ErrorMessage) -> Unit) {
    val builder = ErrorMessage(this)
    setup(builder)
    builder.show()
}
