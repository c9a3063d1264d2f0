package viewutils

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Reads a view's elevation.
 */
object ViewElevation {

    /** The view's elevation in pixels; no view has none. */
    @JvmStatic
    fun getElevation(view: View?): Float = if (view == null) 0f else ViewCompat.getElevation(view)
}
