package dialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds the app's alert dialogs in the Material style.
 */
typealias DialogBuilder = MaterialAlertDialogBuilder
