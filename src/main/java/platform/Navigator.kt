package platform

import androidx.fragment.app.Fragment
import screens.Destination

/** Moves a screen on to its next [Destination]. */
object Navigator {

    /** Tells [fragment]'s host that the fragment is done and the [destination] comes next. */
    @JvmStatic
    fun navigate(fragment: Fragment, destination: Destination) {
        fragment.parentFragmentManager.setFragmentResult(destination.name, android.os.Bundle())
    }
}
