package alerts

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builder of the app's alert dialogs, in the Material style.
 */
typealias AlertBuilder = MaterialAlertDialogBuilder
