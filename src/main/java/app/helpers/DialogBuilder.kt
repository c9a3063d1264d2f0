package app.helpers

/** Builder of the app's alert dialogs, Material's [com.google.android.material.dialog.MaterialAlertDialogBuilder]. */
typealias DialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
