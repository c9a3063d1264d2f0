package fragmenthooks

import androidx.fragment.app.FragmentActivity

/** Watches the fragments of one activity once attached to it. */
interface FragmentObserver {

    /** Starts watching the fragments of [host]. */
    fun attach(host: FragmentActivity)
}
