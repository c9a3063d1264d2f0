package app.ui.views

import android.view.View
import androidx.core.view.ViewCompat

/** Applies the values of view property animations. */
object ViewPropertyCompat {

    /** Sets the elevation of [view] to [value] pixels, the value reached by its animation. */
    @JvmStatic
    fun applyAnimatedValue(view: View, value: Float) {
        ViewCompat.setElevation(view, value)
    }
}
