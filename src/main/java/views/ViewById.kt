package views

import android.view.View
import androidx.fragment.app.Fragment

/** The view [id] of the fragment's layout, looked up on first use after the view exists. */
fun <T : View> Fragment.viewById(id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<T>(id)!! }
