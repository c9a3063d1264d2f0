/*
 * Names Material's MaterialAlertDialogBuilder DialogBuilder for the dialog package.
 */
package ui.dialog

typealias DialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
