package app.helpers

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The builder of a message dialog, under the name the dialog setups take. */
typealias ErrorMessage = MaterialAlertDialogBuilder
