package keyboard

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from the activity's focused view, or its window when nothing has focus.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    val inputMethodManager = getSystemService(InputMethodManager::class.java) ?: return
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Same as [Activity.hideKeyboard], for [activity].
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
