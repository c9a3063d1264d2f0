package app.tabs

import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.Fragment

/** This string as the text of a message shown to the user. */
fun String.toText(): CharSequence = this

/** Shows [text] in a short toast in the middle of the screen. */
fun Fragment.toastInCenter(text: CharSequence) {
    val toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
    // Gravity is ignored for text toasts from Android 11 on, where the toast keeps its default place.
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}
