package dialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds the app's alert dialogs in the Material style; same as [DialogBuilder].
 */
typealias AlertBuilder = MaterialAlertDialogBuilder
