package app.ui.helpers

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a message dialog in this context; [setup] sets its title, message and buttons.
 */
fun Context.showMessage(setup: (MaterialAlertDialogBuilder) -> Unit) {
    val builder = MaterialAlertDialogBuilder(this)
    setup(builder)
    builder.show()
}
