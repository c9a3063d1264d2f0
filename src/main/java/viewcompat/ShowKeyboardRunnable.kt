package viewcompat

import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows the soft keyboard for [view] when run; [flags] are those of
 * [InputMethodManager.showSoftInput].
 */
class ShowKeyboardRunnable(private val view: View, private val flags: Int) : Runnable {
    override fun run() {
        val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
        inputMethodManager?.showSoftInput(view, flags)
    }
}
