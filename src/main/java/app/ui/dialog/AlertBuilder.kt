package app.ui.dialog

/**
 * Builds the app's alert dialogs in the Material style; same as [dialog.AlertBuilder].
 */
typealias AlertBuilder = dialog.AlertBuilder
