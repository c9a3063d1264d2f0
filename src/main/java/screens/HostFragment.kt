package screens

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * A fragment hosting child screens: back (the system one, or its up button through
 * [backPressedCallback]) first pops the child screens, then leaves through the activity.
 */
open class HostFragment : Fragment() {

    val backPressedCallback = HostBackPressedCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}

/** The back handling of a [HostFragment]; [handleBack] runs it for an up button too. */
class HostBackPressedCallback(private val fragment: Fragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        handleBack()
    }

    fun handleBack() {
        val children = fragment.childFragmentManager
        if (children.backStackEntryCount > 0) {
            children.popBackStack()
            return
        }
        // Stepped aside while the activity handles the back press, so it does not come back here.
        isEnabled = false
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        isEnabled = true
    }
}
