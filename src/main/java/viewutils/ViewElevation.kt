package viewutils

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Reads a view's elevation.
 */
object ViewElevation {

    @JvmStatic
    fun getElevation(view: View): Float = ViewCompat.getElevation(view)
}
