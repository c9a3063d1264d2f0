package E2

import android.view.View

/**
 * The transition alpha of a view (API 29), which transitions change without touching the alpha
 * that the app sets.
 */
object H_2 {

    /** The transition alpha of [view]. */
    @JvmStatic
    fun a(view: View): Float = view.transitionAlpha

    /** Sets the transition alpha of [view] to [alpha]. */
    @JvmStatic
    fun b(view: View, alpha: Float) {
        view.transitionAlpha = alpha
    }
}
