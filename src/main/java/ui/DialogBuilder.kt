package ui

/** The app's alert dialog builder, under the name the filter screens use. */
typealias DialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder
