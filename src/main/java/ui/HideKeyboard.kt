package ui

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard shown for the activity's focused view. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}
