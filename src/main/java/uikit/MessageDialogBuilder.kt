/*
 * Names Material's MaterialAlertDialogBuilder MessageDialogBuilder for the uikit package.
 */
package uikit

typealias MessageDialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
