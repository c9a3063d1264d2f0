package app.notice

import com.google.android.material.snackbar.Snackbar

/**
 * The snack bar whose action was tapped, under the name the action's click handler (ClickHandler
 * kind 17) reads it by.
 */
typealias ActionNotice = Snackbar

/**
 * Hides the bar once its action was tapped ([reason] 1, the action's dismiss event); from outside
 * the bar only its manual dismiss can be asked, which tells its callbacks the bar went away.
 */
fun ActionNotice.dispatchDismiss(reason: Int) = dismiss()
