package app.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.main.ListItemModel
import it.mivenia.android.R

/**
 * Один раз показывает пункт списка при возобновлении дочернего фрагмента
 * и снимает себя с регистрации
 */

internal class FragmentLifecycleCallbacks(
    private val owner: SearchesListFragment
) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Fires for any resumed child fragment. The item is shown once, then the callback unregisters
     * itself, so later resumes show nothing.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // If listener is null, nothing is shown, but the callback still unregisters.
        owner.listener?.showItemsDialog(
            ListItemModel(R.string.notes_of_this_contact_title, null, -1, 0),
            null,
            null
        )
        owner.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }
}
