package app.ui.controls

import androidx.fragment.app.Fragment
import ui.hideKeyboard as hideActivityKeyboard

/** Hides the soft keyboard of the fragment's activity; a detached fragment has none to hide. */
internal fun Fragment.hideKeyboard() {
    activity?.hideActivityKeyboard()
}
