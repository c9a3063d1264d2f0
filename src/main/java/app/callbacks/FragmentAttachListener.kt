/*
 * Registers the hosting ExpandableSelectionActivity as the listener of each fragment that attaches
 * to the FragmentManager this is added to.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import it.mivenia.android.filters.presentation.ExpandableSelectionActivity

class FragmentAttachListener(
    private val activity: ExpandableSelectionActivity
) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        // The cast requires every attached fragment to be an ExpandableSelectionFragment; any
        // other fragment type throws ClassCastException here.
        val result = fragment as ExpandableSelectionFragment
        // Callback registration
        result.listener = activity
    }
}
