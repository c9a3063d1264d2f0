package dialogs

/** Builds the app's alert dialogs in the Material style; same as [dialog.AlertBuilder]. */
typealias AlertBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
