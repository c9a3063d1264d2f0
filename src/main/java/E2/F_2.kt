package E2

import android.view.ViewGroup

/**
 * ViewGroup helpers used by transitions.
 */
object F_2 {
    /**
     * Stops or resumes layout passes of [viewGroup]. Below API 29 this calls the platform's hidden
     * method, which may be missing and then throws NoSuchMethodError.
     */
    @JvmStatic
    fun b(viewGroup: ViewGroup, suppress: Boolean) {
        viewGroup.suppressLayout(suppress)
    }
}
